/*
 * One shared bridge object exposed to the payment page's JavaScript, handing out the current order
 * as JSON.
 */
package com.belnotra.sysdk.ui.pay;

import android.webkit.JavascriptInterface;

import com.belnotra.sysdk.entity.PayParams;

public class SdkRepositoryInterface {
    private static final SdkRepositoryInterface instance = new SdkRepositoryInterface();
    private PayParams payParams;

    public static SdkRepositoryInterface getInstance() {
        return instance;
    }

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    @JavascriptInterface
    public String getPayParams() {
        // Throws if no order was set; the WebView calls JavascriptInterface methods on its own
        // background thread.
        return payParams.toJson();
    }
}
