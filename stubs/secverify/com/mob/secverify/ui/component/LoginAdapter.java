// Stand-in for Mob SecVerify one-tap login (not served): it is never available, so the app falls back to SMS login.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Base of a custom authorization page; the stand-in never opens that page, so its views stay null. */
public abstract class LoginAdapter {
    public void onCreate() {}
    public void onResume() {}
    public void onDestroy() {}

    public Activity getActivity() { return null; }
    public ViewGroup getContainerView() { return null; }
    public ViewGroup getBodyView() { return null; }
    public RelativeLayout getTitlelayout() { return null; }
    public Button getLoginBtn() { return null; }
    public TextView getSecurityPhoneText() { return null; }
    public TextView getSwitchAccText() { return null; }
    public CheckBox getAgreementCheckbox() { return null; }
    public ImageView getLeftCloseImage() { return null; }
    public String getOperator() { return null; }
}
