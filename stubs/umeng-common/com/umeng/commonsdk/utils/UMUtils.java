// Stand-in for Umeng common/analytics (the served common 9.8.9 does not pass JVM bytecode verification): records nothing.
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;

public final class UMUtils {
    public static boolean isMainProgress(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
