/*
 * Keeps the application context of whatever context is attached, replacing any earlier one.
 */
package com.belnotra.sysdk.common.java;

import android.content.Context;

public class ContextProvider {
    private static Context context;

    public static void attachContext(Context context) {
        ContextProvider.context = context.getApplicationContext();
    }
}
