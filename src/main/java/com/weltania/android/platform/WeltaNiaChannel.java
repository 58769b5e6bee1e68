/*
 * Base class adapting one vendor SDK to a host game. start stores the activity, parameters and
 * listener, registers the lifecycle listeners added so far, clears the channel code and calls
 * onProtocol; the subclass then reports agreement through onProtocolEnd, which leads to onInit or
 * an init failure. Subclasses implement the abstract game operations and announce outcomes through
 * the protected helpers, each turned into one onResult call carrying the channel code and name.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.weltania.android.bean.*;
import com.weltania.android.event.*;

import java.util.*;

public abstract class WeltaNiaChannel {

    protected Activity activity;
    private Map<String, String> params;
    private BRResultListener resultListener;
    /**
     * Listeners must be added before start, since start registers only those present at that
     * moment.
     */
    private final List<BRLifecycleListener> listeners = new ArrayList<>();
    private String sdkCode, sdkName;

    public void start(Activity activity, Map<String, String> params, BRResultListener resultListener) {
        this.activity = activity;
        this.params = params;
        this.resultListener = resultListener;
        for (BRLifecycleListener listener : listeners) {
            activity.getApplication().registerActivityLifecycleCallbacks(listener);
        }
        // Resets code and name to empty strings; a subclass can set its own later.
        setSdkCode("", "");
        // Called last because report and getParams rely on the fields set above.
        onProtocol();
    }

    protected void addOnLifecycleListener(BRLifecycleListener listener) {
        listeners.add(listener);
    }

    protected void setSdkCode(String flag, String name) {
        sdkCode = flag;
        sdkName = name;
    }

    protected void onProtocolEnd(boolean agree) {
        if (agree) {
            onInit(new WeltaNiaState());
        } else {
            onInitFailure("协议未同意");
        }
    }

    /**
     * defValue is used only when the key is absent; a key present with a null value, such as a
     * missing AppId extra, yields null.
     */
    protected String getParams(String key, String defValue) {
        return params.containsKey(key) ? params.get(key) : defValue;
    }

    protected boolean getParams(String key, boolean defValue) {
        // Anything but a case-insensitive "true", null included, parses as false, so "yes" gives
        // false even when defValue is true.
        return Boolean.parseBoolean(getParams(key, String.valueOf(defValue)));
    }

    protected String fmtNull(String value) {
        // Turns null into an empty string.
        return value == null ? "" : value;
    }

    /**
     * resultListener is null until start, so none of the helpers below may run before it.
     */
    private void report(String event, String data) {
        resultListener.onResult(sdkCode, sdkName, event, data);
    }

    /**
     * Events without a payload send an empty string, which the test sees as onInitSuccess:.
     */
    protected void onInitSuccess() { report("onInitSuccess", ""); }
    protected void onInitFailure(String msg) { report("onInitFailure", msg); }
    protected void onLoginSuccess(String uid) { report("onLoginSuccess", uid); }
    protected void onLoginFailure(String msg) { report("onLoginFailure", msg); }
    protected void onUpRoleSuccess() { report("onUpRoleSuccess", ""); }
    protected void onPaymentSuccess() { report("onPaymentSuccess", ""); }
    protected void onPaymentFailure(String msg) { report("onPaymentFailure", msg); }
    protected void onLogoutSuccess() { report("onLogoutSuccess", ""); }
    protected void onExitSuccess() { report("onExitSuccess", ""); }

    /**
     * Init only proceeds once this leads to onProtocolEnd(true).
     */
    public abstract void onProtocol();
    public abstract void onInit(WeltaNiaState sdkState);
    public abstract void onLogin(boolean isVisible);
    public abstract void onUpRole(WeltaNiaState sdkState, WeltaNiaRole role);
    public abstract void onPayment(WeltaNiaPay sdkPay);
    public abstract void onLogout(WeltaNiaState sdkState);
    public abstract void onExit();
    public abstract void onFloating(boolean visible);
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent intent);
    public abstract void onConfiguration(Configuration configuration);
}
