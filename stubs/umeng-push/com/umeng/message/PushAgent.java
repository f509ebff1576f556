// Stand-in for Umeng push (UPush with ACCS/agoo, replacing the served push 6.0.1): offline, no message ever arrives by itself.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static PushAgent getInstance(Context context) { return INSTANCE; }

    /**
     * This always posts onFailure on the main thread, unlike UPush, which calls onSuccess with the
     * device token once registered.
     */
    public void register(UPushRegisterCallback callback) {
        MAIN.post(() -> callback.onFailure("-1", "push service offline"));
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        MAIN.post(() -> callback.onMessage(false, "push service offline"));
    }

    public void setDisplayNotificationNumber(int number) {}
    public void setNotificationChannelName(String name) {}
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {}
}
