/*
 * Read-only role report from the host game, filled by Gson; roleEvent names the moment that
 * triggered it.
 */
package com.weltania.android.bean;

public class WeltaNiaRole {

    /**
     * Lower-case constants match JSON text directly, so {roleEvent:offline} maps to offline.
     */
    public enum Event { online, create, offline, levelup }

    private Event roleEvent;
    private String roleId, roleName, roleLevel, vipLevel, serverId, serverName;
    /**
     * Balance and creation time are numbers here, unlike the string fields of RoleInfo.
     */
    private long balance, createTime;

    public Event getRoleEvent() { return roleEvent; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getRoleLevel() { return roleLevel; }
    public String getVipLevel() { return vipLevel; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public long getBalance() { return balance; }
    public long getCreateTime() { return createTime; }
}
