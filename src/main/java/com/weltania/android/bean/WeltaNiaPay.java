/*
 * Order data the host game hands to a channel's onPayment; Gson fills the private fields, and
 * every value, price included, is a string. The test passes order o1 with productPrice 990.
 */
package com.weltania.android.bean;

public class WeltaNiaPay {
    private String orderNum, productId, productName, productPrice, roleId, roleName, serverId, serverName;

    public String getOrderNum() { return orderNum; }
    public String getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getProductPrice() { return productPrice; }
    public String getRoleId() { return roleId; }
    public String getRoleName() { return roleName; }
    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
}
