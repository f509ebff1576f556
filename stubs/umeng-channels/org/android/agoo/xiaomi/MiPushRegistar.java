// Stand-in for the Umeng vendor push channels (not served): no vendor service here, so registering does nothing.
package org.android.agoo.xiaomi;

import android.app.Application;

public final class MiPushRegistar {
    public static void register(Application application, String appId, String appKey, boolean checkManifest) {}
}
