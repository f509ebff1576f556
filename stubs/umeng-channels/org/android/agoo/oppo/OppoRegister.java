// Stand-in for the Umeng vendor push channels (not served): no vendor service here, so registering does nothing.
package org.android.agoo.oppo;

import android.app.Application;

public final class OppoRegister {
    public static void register(Application application, String appKey, String appSecret) {}
}
