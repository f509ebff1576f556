// Stand-in for Umeng common/analytics (the served common 9.8.9 does not pass JVM bytecode verification): records nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {}
    public static void preInit(Context context, String appKey, String channel) {}
    public static void submitPolicyGrantResult(Context context, boolean granted) {}
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}
}
