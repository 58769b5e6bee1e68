/*
 * Contract for the SDK entry point: setup with a config, callback registration, login, role
 * reporting, payment, logout and exit, plus a login check and a real-name dialog. onDestroyed and
 * onRequestPermissionsResult take the host activity's matching lifecycle events, passed on by the
 * host.
 */
package com.belnotra.sysdk.main;

import android.app.Activity;
import android.content.Context;

import com.belnotra.sysdk.callback.*;
import com.belnotra.sysdk.entity.*;
import com.belnotra.sysdk.http.callback.InitCallback;

public interface IBelnoTraGame {
    void init(Activity activity, BelnoTraConfig config, InitCallback callback);
    void registerSwitchAccountCallback(SwitchAccountCallback callback);
    void registerExitGameCallback(ExitGameCallback callback);
    void exitGame(Activity activity);
    void onDestroyed(Context context);
    void login(Activity activity, LoginCallback callback);
    void pay(Activity activity, PayParams payParams, PayCallback callback);
    void submitRoleInfo(Activity activity, RoleInfo roleData);
    void initPermission(Activity activity);
    boolean isLogin();
    void showVerifyNameDialog(Activity activity, VerifyNameCallback callback);
    void logout();
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
