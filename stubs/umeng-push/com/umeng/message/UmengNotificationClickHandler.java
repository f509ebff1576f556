// Stand-in for Umeng push (UPush with ACCS/agoo, replacing the served push 6.0.1): offline, no message ever arrives by itself.
package com.umeng.message;

import android.content.Context;
import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void launchApp(Context context, UMessage msg) {}
    public void openUrl(Context context, UMessage msg) {}
    public void openActivity(Context context, UMessage msg) {}
    public void dealWithCustomAction(Context context, UMessage msg) {}
}
