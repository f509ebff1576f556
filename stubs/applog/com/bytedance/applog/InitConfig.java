// Stand-in for Rangers AppLog (com.bytedance.applog, not served): reports nothing.
package com.bytedance.applog;

/**
 * Keeps no setting, unlike the real InitConfig.
 */
public class InitConfig {
    public InitConfig(String appId, String channel) {}
    public void setUriConfig(int uriConfig) {}
    public void setAutoStart(boolean autoStart) {}
    public void setAutoTrackEnabled(boolean enabled) {}
    public void setEnablePlay(boolean enable) {}
    public void setImeiEnable(boolean enable) {}
    public void setLogEnable(boolean enable) {}
}
