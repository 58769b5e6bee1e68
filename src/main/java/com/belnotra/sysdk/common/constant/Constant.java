/*
 * Process-wide mutable switch for automatic login, starting out true.
 */
package com.belnotra.sysdk.common.constant;

public class Constant {
    public static boolean IS_AUTO_LOGIN = true;
}
