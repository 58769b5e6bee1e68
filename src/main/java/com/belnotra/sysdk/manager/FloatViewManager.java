/*
 * Shows one switch-account button over an activity's content; clicking it logs out through the
 * shared SDK instance. show calls onDestroy first, so at most one button exists, and onDestroy
 * detaches it from its parent and forgets it.
 */
package com.belnotra.sysdk.manager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import com.belnotra.sysdk.main.BelnoTraGameImpl;

public class FloatViewManager {
    private static final FloatViewManager instance = new FloatViewManager();
    private Button floatView;

    public static FloatViewManager getInstance() {
        return instance;
    }

    public void show(Activity activity) {
        onDestroy(activity);
        floatView = new Button(activity);
        floatView.setText("切换账号");
        floatView.setOnClickListener(v -> BelnoTraGameImpl.getInstance().logout());
        activity.addContentView(floatView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onDestroy(Context context) {
        if (floatView != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
            floatView = null;
        }
    }
}
