// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final String msg;

    /**
     * The code is dropped here; the SDK's error keeps it for getCode.
     */
    public CSJAdError(int code, String msg) { this.msg = msg; }
    public String getMsg() { return msg; }
}
