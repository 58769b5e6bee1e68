/*
 * Serializable order description carried between activities in an Intent, turned into JSON for the
 * payment page and flattened into form fields by HttpUtils.post.
 */
package com.belnotra.sysdk.entity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayParams implements Serializable {
    /**
     * getAsString in HttpUtils keeps the BigDecimal scale, so 9.90 is posted as "9.90", not "9.9".
     */
    private BigDecimal origPrice;
    /**
     * Gson leaves null fields out, so unset values are neither posted nor sent to the page.
     */
    private String extension, productID, productNAME, roleID, roleNAME, serverID, serverNAME;

    public String toJson() {
        return new Gson().toJson(this);
    }

    public BigDecimal getOrigPrice() { return origPrice; }
    public String getProductNAME() { return productNAME; }

    public void setOrigPrice(BigDecimal origPrice) { this.origPrice = origPrice; }
    public void setExtension(String extension) { this.extension = extension; }
    public void setProductID(String productID) { this.productID = productID; }
    public void setProductNAME(String productNAME) { this.productNAME = productNAME; }
    public void setRoleID(String roleID) { this.roleID = roleID; }
    public void setRoleNAME(String roleNAME) { this.roleNAME = roleNAME; }
    public void setServerID(String serverID) { this.serverID = serverID; }
    public void setServerNAME(String serverNAME) { this.serverNAME = serverNAME; }
}
