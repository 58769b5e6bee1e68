/*
 * Immutable pair of app uid and username, saved as JSON in preferences and posted as form fields
 * for real-name checks.
 */
package com.belnotra.sysdk.entity;

public class SmallUsername {
    private final String app_uid, username;

    public SmallUsername(String app_uid, String username) {
        this.app_uid = app_uid;
        this.username = username;
    }

    public String getApp_uid() { return app_uid; }
    public String getUsername() { return username; }
}
