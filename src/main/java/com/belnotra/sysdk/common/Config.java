/*
 * Process-wide mutable flags for log output, debug and the payment screen choice.
 */
package com.belnotra.sysdk.common;

public class Config {
    public static boolean LOG_ENABLE, DEBUG;
    public static boolean PAY_MODE_H5 = true;
}
