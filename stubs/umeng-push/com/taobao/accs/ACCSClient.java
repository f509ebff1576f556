// Stand-in for Umeng push (UPush with ACCS/agoo, replacing the served push 6.0.1): offline, no message ever arrives by itself.
package com.taobao.accs;

import android.content.Context;

public final class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {}
}
