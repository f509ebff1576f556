// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    boolean isExpress();
    MediationAdEcpmInfo getShowEcpm();
    boolean isReady();
    void destroy();
}
