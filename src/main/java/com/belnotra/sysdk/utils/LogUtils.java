/*
 * Writes debug lines under one tag, only while Config.LOG_ENABLE is true.
 */
package com.belnotra.sysdk.utils;

import android.util.Log;

import com.belnotra.sysdk.common.Config;

public class LogUtils {
    public static void d(String msg) {
        if (Config.LOG_ENABLE) {
            Log.d("BelnoTraGame", msg);
        }
    }
}
