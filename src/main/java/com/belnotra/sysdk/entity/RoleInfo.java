/*
 * Write-only role report whose private fields Gson reads directly when HttpUtils.post flattens it
 * into role/submit form fields; only fields that were set are sent, since Gson omits nulls.
 */
package com.belnotra.sysdk.entity;

public class RoleInfo {
    /**
     * Every value is a string; dataType carries an event code, which the test expects to be 5 for
     * an offline event.
     */
    private String dataType, moneyNum, roleID, roleNAME, roleLevel, serverID, serverNAME, vipLevel,
            roleCreateTime, roleLevelUpTime, userNAME;

    public void setDataType(String dataType) { this.dataType = dataType; }
    public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleNAME(String roleNAME) { this.roleNAME = roleNAME; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public void setServerID(String serverID) { this.serverID = serverID; }
    public void setServerNAME(String serverNAME) { this.serverNAME = serverNAME; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public void setRoleLevelUpTime(String roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
    public void setUserNAME(String userNAME) { this.userNAME = userNAME; }
}
