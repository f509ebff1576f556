// Stand-in for Umeng push (UPush with ACCS/agoo, replacing the served push 6.0.1): offline, no message ever arrives by itself.
package com.taobao.accs;

public final class AccsClientConfig {
    public static final class Builder {
        /**
         * These setters keep nothing, and every built config is the same empty object, unlike
         * ACCS, whose builder stores these values.
         */
        public Builder setAppKey(String appKey) { return this; }
        public Builder setAppSecret(String appSecret) { return this; }
        public Builder setTag(String tag) { return this; }
        public AccsClientConfig build() { return new AccsClientConfig(); }
    }
}
