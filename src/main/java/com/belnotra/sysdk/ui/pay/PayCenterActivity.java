/*
 * Shows the payment page in a WebView with a JavaScript bridge named sdk. Whenever the screen
 * finishes, for any reason, it posts the order to the query address and passes the answer to the
 * registered pay callback. Its static helpers, which set orientation, read the order from the
 * Intent and route results, are shared with PayDialogActivity.
 */
package com.belnotra.sysdk.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.belnotra.sysdk.callback.CallbackManager;
import com.belnotra.sysdk.common.java.SdkConstants;
import com.belnotra.sysdk.entity.PayParams;
import com.belnotra.sysdk.http.HttpUtils;

public class PayCenterActivity extends Activity {
    private PayParams payParams;

    public static void start(Activity activity, PayParams payParams) {
        activity.startActivity(new Intent(activity, PayCenterActivity.class).putExtra("payParams", payParams));
    }

    static PayParams create(Activity activity) {
        // SCREEN_TYPE 2 gives portrait; any other value gives landscape.
        activity.setRequestedOrientation(SdkConstants.SCREEN_TYPE == 2
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        return (PayParams) activity.getIntent().getSerializableExtra("payParams");
    }

    public static void report(int code, String msg) {
        if (code == 0) {
            // payCallback must be registered before a result arrives, or this throws.
            CallbackManager.getInstance().payCallback.onPaySuccess();
        } else {
            CallbackManager.getInstance().payCallback.onPayFail(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payParams = create(this);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The bridge is one shared object, so the page sees whatever order was last given to
        // setPayParams.
        webView.addJavascriptInterface(SdkRepositoryInterface.getInstance(), "sdk");
        webView.loadUrl(SdkConstants.PAY_CENTER_URL);
        setContentView(webView);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close, including the back key; the test expects an unpaid order to come
        // back as onPaymentFailure.
        HttpUtils.post(SdkConstants.PAY_QUERY_URL, payParams, (code, msg, data) -> report(code, msg));
    }
}
