/*
 * Gson target holding two strings from the pay URL reply.
 */
package com.belnotra.sysdk.entity;

public class MapEntity {
    private String H5_MOBILE_PAY1, PAY_QUERY;

    public String getH5_MOBILE_PAY1() { return H5_MOBILE_PAY1; }
    public String getPAY_QUERY() { return PAY_QUERY; }
}
