/*
 * Requests payment addresses from pay/url and parses the reply's data object into a MapEntity for
 * the caller. On a non-zero code it skips the caller and reports the failure straight to the
 * registered pay callback.
 */
package com.belnotra.sysdk.http;

import android.app.Activity;

import com.belnotra.sysdk.entity.MapEntity;
import com.belnotra.sysdk.http.callback.PayUrlCallback;
import com.belnotra.sysdk.ui.pay.PayCenterActivity;
import com.google.gson.Gson;

public class PayUrlManager {
    public static void getPayUrl(Activity activity, PayUrlCallback payUrlCallback) {
        HttpUtils.post(HttpUtils.url("pay", "url"), null, (code, msg, data) -> {
            if (code == 0) {
                payUrlCallback.onGetPayUrl(new Gson().fromJson(data.toString(), MapEntity.class));
            } else {
                PayCenterActivity.report(code, msg);
            }
        });
    }
}
