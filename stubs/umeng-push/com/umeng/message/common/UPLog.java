// Stand-in for Umeng push (UPush with ACCS/agoo, replacing the served push 6.0.1): offline, no message ever arrives by itself.
package com.umeng.message.common;

import android.util.Log;
import java.util.Arrays;

public final class UPLog {
    public static void e(String tag, Object... msgs) { Log.e(tag, Arrays.toString(msgs)); }
}
