// Stand-in for Mob SecVerify one-tap login (not served): it is never available, so the app falls back to SMS login.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

public abstract class VerifyCallback {
    public abstract void onComplete(VerifyResult result);
    public abstract void onFailure(VerifyException e);
    public abstract void onOtherLogin();
    public abstract void onUserCanceled();
}
