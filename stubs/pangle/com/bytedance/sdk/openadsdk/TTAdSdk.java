// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public interface Callback { void success(); void fail(int code, String msg); }

    /** Set by a test only: the next reward-video load delivers one ad whose show grants the reward. */
    public static boolean testFillReward;
    private static TTAdConfig config;
    private static boolean ready;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, TTAdConfig adConfig) { config = adConfig; }

    public static void start(Callback callback) {
        ready = config != null;
        MAIN.post(() -> { if (ready) callback.success(); else callback.fail(4000, "not init"); });
    }

    public static boolean isSdkReady() { return ready; }

    public static TTAdManager getAdManager() { return context -> new NoFillAdNative(); }
}
