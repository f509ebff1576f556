// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

import static com.bytedance.sdk.openadsdk.TTAdSdk.MAIN;

/** Every load answers "no fill" on the main looper; only TTAdSdk.testFillReward makes one reward ad load. */
final class NoFillAdNative implements TTAdNative {
    private static final int NO_FILL = 20001;
    private static final String MSG = "no fill";

    @Override public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener l) { MAIN.post(() -> l.onError(NO_FILL, MSG)); }
    @Override public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener l) { MAIN.post(() -> l.onError(NO_FILL, MSG)); }
    @Override public void loadFeedAd(AdSlot adSlot, FeedAdListener l) { MAIN.post(() -> l.onError(NO_FILL, MSG)); }
    @Override public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener l, int timeout) { MAIN.post(() -> l.onSplashLoadFail(new CSJAdError(NO_FILL, MSG))); }

    @Override public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener l) {
        if (!TTAdSdk.testFillReward) { MAIN.post(() -> l.onError(NO_FILL, MSG)); return; }
        TTAdSdk.testFillReward = false;
        TTRewardVideoAd ad = new TestRewardAd();
        MAIN.post(() -> { l.onRewardVideoAdLoad(ad); l.onRewardVideoCached(ad); });
    }
}
