/*
 * Native payment screen: a non-cancelable dialog shows product name and price. Pay posts the order
 * to pay/order and reports the reply; cancel reports failure at once. Either way the result goes
 * to the registered pay callback and the activity finishes.
 */
package com.belnotra.sysdk.ui.pay;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;

import com.belnotra.sysdk.entity.PayParams;
import com.belnotra.sysdk.http.HttpUtils;

public class PayDialogActivity extends Activity {

    /**
     * Companion is an instance singleton holding the start method.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Activity activity, PayParams payParams) {
            activity.startActivity(new Intent(activity, PayDialogActivity.class).putExtra("payParams", payParams));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayParams payParams = PayCenterActivity.create(this);
        // The price prints through BigDecimal.toString, so 9.90 shows as ¥9.90.
        new AlertDialog.Builder(this).setTitle(payParams.getProductNAME()).setMessage("¥" + payParams.getOrigPrice())
                .setCancelable(false)
                .setPositiveButton("支付", (dialog, which) -> HttpUtils.post(HttpUtils.url("pay", "order"), payParams,
                        (code, msg, data) -> {
                            PayCenterActivity.report(code, msg);
                            finish();
                        }))
                .setNegativeButton("取消", (dialog, which) -> {
                    PayCenterActivity.report(-1, "取消支付");
                    finish();
                }).show();
    }
}
