// Stand-in for the Pangle/CSJ ad SDK with GroMore (not served): every load answers "no fill".
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    /**
     * Every setting is dropped here; the SDK applies them when it initializes.
     */
    public static final class Builder {
        public Builder appId(String appId) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder useMediation(boolean useMediation) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
