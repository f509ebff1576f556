// Stand-in for the Umeng vendor push channels (not served): no vendor service here, so registering does nothing.
package com.vivo.push;

import android.content.Context;

public final class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) { return INSTANCE; }
    /**
     * Always false here, whatever the device, unlike the vivo push client, which reports whether
     * the device supports vivo push.
     */
    public boolean isSupport() { return false; }
}
