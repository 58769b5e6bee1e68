/*
 * Fluent settings holder: each setter returns the same object and build returns it unchanged, so
 * create().setAppId(...).build() yields one mutable instance.
 */
package com.belnotra.sysdk.main;

public class BelnoTraConfig {
    private String appId, clientKey;
    private boolean logEnable;
    /**
     * Setters not called leave null strings, false and 0.
     */
    private int screenType;

    public static BelnoTraConfig create() {
        return new BelnoTraConfig();
    }

    public BelnoTraConfig setAppId(String appId) { this.appId = appId; return this; }
    public BelnoTraConfig setClientKey(String clientKey) { this.clientKey = clientKey; return this; }
    public BelnoTraConfig setLogEnable(boolean logEnable) { this.logEnable = logEnable; return this; }
    public BelnoTraConfig setScreenType(int screenType) { this.screenType = screenType; return this; }

    public BelnoTraConfig build() {
        return this;
    }

    public String getAppId() { return appId; }
    public String getClientKey() { return clientKey; }
    public boolean isLogEnable() { return logEnable; }
    public int getScreenType() { return screenType; }
}
