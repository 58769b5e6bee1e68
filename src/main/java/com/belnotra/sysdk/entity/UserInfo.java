/*
 * Immutable login record of uid, username and password, stored in SQLite so a later automatic
 * login can reuse it.
 */
package com.belnotra.sysdk.entity;

public class UserInfo {
    private final String uid, username, password;

    public UserInfo(String uid, String username, String password) {
        this.uid = uid;
        this.username = username;
        this.password = password;
    }

    public String getUid() { return uid; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
}
