/*
 * Calls init/init with only the credentials and reports code 0 as success, anything else as
 * failure with the server message.
 */
package com.belnotra.sysdk.http;

import android.content.Context;

import com.belnotra.sysdk.http.callback.InitCallback;

public class InitManager {
    public static void init(Context context, InitCallback initCallback) {
        HttpUtils.post(HttpUtils.url("init", "init"), null, (code, msg, data) -> {
            if (code == 0) {
                initCallback.onSuccess();
            } else {
                initCallback.onFailed(msg);
            }
        });
    }
}
