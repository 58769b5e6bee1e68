/*
 * Mutable global server address, app credentials, payment page addresses and screen orientation
 * type, all assignable at runtime.
 */
package com.belnotra.sysdk.common.java;

public class SdkConstants {
    public static String BASE_URL = "http://sdk.payhost.example/index.php";
    public static String APP_ID = "", CLIENT_KEY = "", PAY_CENTER_URL = "", PAY_QUERY_URL = "";
    public static int SCREEN_TYPE = 1;
}
