// Stand-in for Mob SecVerify one-tap login (not served): it is never available, so the app falls back to SMS login.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public final class SecVerify {
    private static final int UNAVAILABLE = 6119140;

    private static void fail(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * Always fails on the main thread with a fixed code; the SDK asks the carrier to verify the
     * number.
     */
    public static void preVerify(PreVerifyCallback callback) {
        fail(() -> callback.onFailure(new VerifyException(UNAVAILABLE, "one-tap login not available")));
    }

    public static void verify(VerifyCallback callback) {
        fail(() -> callback.onFailure(new VerifyException(UNAVAILABLE, "one-tap login not available")));
    }

    public static void finishOAuthPage() {}
    public static void autoFinishOAuthPage(boolean autoFinish) {}
    public static void setTimeOut(int timeoutMs) {}
    public static void setUiSettings(Object uiSettings) {}
    public static void setLandUiSettings(Object landUiSettings) {}
    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {}
}
