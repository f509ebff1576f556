// Stand-in for Mob SecVerify one-tap login (not served): it is never available, so the app falls back to SMS login.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class PreVerifyCallback {
    public abstract void onComplete(Void data);
    public abstract void onFailure(VerifyException e);
}
