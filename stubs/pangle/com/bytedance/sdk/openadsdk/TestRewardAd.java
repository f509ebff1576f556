// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** The one ad a test can ask for (TTAdSdk.testFillReward): showing it plays through and grants the reward. */
final class TestRewardAd implements TTRewardVideoAd, MediationBaseManager {
    private RewardAdInteractionListener listener;

    @Override public MediationBaseManager getMediationManager() { return this; }
    @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    @Override public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        // All four callbacks run in one posted task with no video in between, unlike the SDK,
        // where they follow the real playback.
        if (l != null) TTAdSdk.MAIN.post(() -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardArrived(true, 0, null);
            l.onAdClose();
        });
    }

    @Override public boolean isReady() { return true; }
    @Override public boolean isExpress() { return false; }
    @Override public MediationAdEcpmInfo getShowEcpm() { return null; }
    @Override public void destroy() {}
}
