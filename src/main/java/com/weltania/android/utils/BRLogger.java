/*
 * Formats the message with String.format and logs it under the WeltaNia tag.
 */
package com.weltania.android.utils;

import android.util.Log;

public class BRLogger {
    public static void d(String format, Object... args) {
        Log.d("WeltaNia", String.format(format, args));
    }
}
