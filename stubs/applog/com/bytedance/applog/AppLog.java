// Stand-in for Rangers AppLog (com.bytedance.applog, not served): reports nothing.
package com.bytedance.applog;

import android.content.Context;

/**
 * Empty bodies; real AppLog sends analytics.
 */
public final class AppLog {
    public static void init(Context context, InitConfig config) {}
    public static void start() {}
    public static void setEncryptAndCompress(boolean enable) {}
    public static void setUserUniqueID(String id) {}
}
