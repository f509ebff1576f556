// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    /**
     * Arguments are dropped; the SDK's class keeps them.
     */
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {}
}
