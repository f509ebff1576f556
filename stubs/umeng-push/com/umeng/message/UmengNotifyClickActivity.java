// Stand-in for Umeng push (UPush with ACCS/agoo, replacing the served push 6.0.1): offline, no message ever arrives by itself.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

/** Vendor-channel click page: onMessage runs only when a caller (a test) hands it a message intent. */
public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) {}
}
