// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {
    String getSlotId();
    String getRitType();
    String getCustomSdkName();
    String getScenarioId();
    String getEcpm();
    String getSdkName();
}
