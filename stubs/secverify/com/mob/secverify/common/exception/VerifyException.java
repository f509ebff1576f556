// Stand-in for Mob SecVerify one-tap login (not served): it is never available, so the app falls back to SMS login.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) { super(message); this.code = code; }
    public int getCode() { return code; }
}
