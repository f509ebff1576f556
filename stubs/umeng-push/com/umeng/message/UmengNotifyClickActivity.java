// Stand-in for Umeng push (UPush with ACCS/agoo, replacing the served push 6.0.1): offline, no message ever arrives by itself.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Vendor-channel click page: the channel starts it with the message in its intent, handed to onMessage. */
public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {}
}
