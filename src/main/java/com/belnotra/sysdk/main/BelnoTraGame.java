/*
 * Static facade for game code: each method forwards its arguments unchanged to the shared
 * BelnoTraGameImpl instance. It offers eight of the operations named in IBelnoTraGame; real-name
 * dialogs, permission results and destruction are reached through the instance itself, as the test
 * does.
 */
package com.belnotra.sysdk.main;

import android.app.Activity;

import com.belnotra.sysdk.callback.*;
import com.belnotra.sysdk.entity.*;
import com.belnotra.sysdk.http.callback.InitCallback;

public class BelnoTraGame {

    /**
     * Looked up on every call rather than cached, so the facade keeps no state.
     */
    private static BelnoTraGameImpl impl() {
        return BelnoTraGameImpl.getInstance();
    }

    public static void init(Activity activity, BelnoTraConfig config, InitCallback initCallback) {
        impl().init(activity, config, initCallback);
    }

    public static void registerSwitchAccountCallback(SwitchAccountCallback callback) {
        impl().registerSwitchAccountCallback(callback);
    }

    public static void registerExitGameCallback(ExitGameCallback callback) {
        impl().registerExitGameCallback(callback);
    }

    public static void login(Activity activity, LoginCallback loginCallback) {
        impl().login(activity, loginCallback);
    }

    public static void submitRoleInfo(Activity activity, RoleInfo roleInfo) {
        impl().submitRoleInfo(activity, roleInfo);
    }

    public static void pay(Activity activity, PayParams payParams, PayCallback payCallback) {
        impl().pay(activity, payParams, payCallback);
    }

    public static void logout() {
        impl().logout();
    }

    public static void exitGame(Activity activity) {
        impl().exitGame(activity);
    }
}
