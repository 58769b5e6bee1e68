/*
 * Helpers: a portrait check on the system configuration and integer parsing that yields 0 for null
 * or bad text, so "9.9" gives 0.
 */
package com.weltania.android.utils;

import android.content.res.*;

public class BRUtils {

    public static boolean isPortrait() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int fmtInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
