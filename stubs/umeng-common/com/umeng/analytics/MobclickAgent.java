// Stand-in for Umeng common/analytics (the served common 9.8.9 does not pass JVM bytecode verification): records nothing.
package com.umeng.analytics;

import android.content.Context;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {}
    public static void onResume(Context context) {}
    public static void onPause(Context context) {}
    public static void onPageStart(String page) {}
    public static void onPageEnd(String page) {}
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {}
    public static void onProfileSignIn(String userId) {}
    public static void onProfileSignOff() {}
}
