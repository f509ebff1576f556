// Stand-in for Mob SecVerify one-tap login (not served): it is never available, so the app falls back to SMS login.
package com.mob;

public final class MobSDK {
    /**
     * Empty here; the SDK records the consent.
     */
    public static void submitPolicyGrantResult(boolean granted) {}
}
