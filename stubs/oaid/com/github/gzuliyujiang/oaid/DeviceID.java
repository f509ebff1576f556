// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid, not served): no OAID here, so it answers an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        new Handler(Looper.getMainLooper()).post(() -> getter.onOAIDGetError(new UnsupportedOperationException("OAID not supported")));
    }
}
