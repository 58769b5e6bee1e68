/*
 * Opens the private preferences file into a static field that UserHelper reads; init must run
 * before any read or write.
 */
package com.belnotra.sysdk.utils;

import android.content.*;

public class PreferencesHelper {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("belnotra_sdk", Context.MODE_PRIVATE);
    }
}
