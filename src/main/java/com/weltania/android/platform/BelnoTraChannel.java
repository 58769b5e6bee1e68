/*
 * Adapts the game platform's channel hooks to the SDK facade BelnoTraGame. Platform beans are
 * turned into SDK entities, and SDK callbacks are turned into the base class's success and failure
 * reports. onInit registers the exit and switch-account callbacks through which onExit and
 * onLogout get their results. A successful login stores the SDK uid, which onUpRole later sends as
 * the user name. The activity lifecycle handlers and onFloating only log.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.belnotra.sysdk.callback.ExitGameCallback;
import com.belnotra.sysdk.callback.LoginCallback;
import com.belnotra.sysdk.callback.PayCallback;
import com.belnotra.sysdk.callback.SwitchAccountCallback;
import com.belnotra.sysdk.entity.PayParams;
import com.belnotra.sysdk.entity.RoleInfo;
import com.belnotra.sysdk.entity.UserInfo;
import com.belnotra.sysdk.http.callback.InitCallback;
import com.belnotra.sysdk.main.BelnoTraConfig;
import com.belnotra.sysdk.main.BelnoTraGame;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * 魔玩.闪灵
 */
public class BelnoTraChannel extends WeltaNiaChannel implements BRLifecycleListener {
    static final String FLAG = "brmw";
    static final String TAG = "魔玩.闪灵";

    /**
     * Null until the first successful login, so a role upload made earlier sends null as the user
     * name.
     */
    private String uid = null;

    public BelnoTraChannel() {
        addOnLifecycleListener(this);
        BRLogger.d("WELTANIA.CHANNEL: %s",TAG);
    }

    @Override
    protected void setSdkCode(String flag, String name) {
        // Both arguments are ignored; the code is always FLAG with the fixed name brmw_sdk.
        super.setSdkCode(FLAG, "brmw_sdk");
    }

    @Override
    public void onProtocol() {
        // Reports the protocol step as accepted straight away; this channel shows no agreement
        // screen.
        super.onProtocolEnd(true);
    }

    /**
     * Config comes from channel params. AppId and ClientKey default to empty strings, which are
     * not rejected here. Debug defaults to true, so SDK logging is on when it is unset. Both
     * callbacks are registered before init, so anything the SDK reports during or after init
     * reaches the base class.
     */
    @Override
    public void onInit(WeltaNiaState sdkState) {
        BRLogger.d("onInit...start...");

        // screen type: 2 = portrait, 1 = landscape
        BelnoTraConfig mwConfig = BelnoTraConfig.create()
                .setAppId(getParams("AppId", ""))
                .setClientKey(getParams("ClientKey", ""))
                .setLogEnable(getParams("Debug", true))
                .setScreenType(BRUtils.isPortrait() ? 2 : 1)
                .build();

        BelnoTraGame.registerExitGameCallback(new ExitGameCallback() {
            @Override
            public void onExitGame() {
                BRLogger.d("");
                // onExit reports nothing itself, so the exit result reaches the base class only
                // through this callback.
                onExitSuccess();
            }
        });

        // An account switch from the SDK is reported as a logout. BelnoTraGame.logout() also fires
        // this callback, which is how onLogout reaches onLogoutSuccess.
        BelnoTraGame.registerSwitchAccountCallback(new SwitchAccountCallback() {
            @Override
            public void onSwitchAccount() {
                BRLogger.d("");
                onLogoutSuccess();
            }
        });


        BelnoTraGame.init(activity, mwConfig, new InitCallback() {
            @Override
            public void onFailed(String errMsg) {
                BRLogger.d("%s",errMsg);
                // The SDK's failure message is passed through unchanged.
                onInitFailure(errMsg);
            }

            @Override
            public void onSuccess() {
                BRLogger.d("");
                onInitSuccess();
            }
        });

        BRLogger.d("onInit....end....");
    }

    @Override
    public void onLogin(boolean isVisible) {
        // isVisible is only logged and is not passed to the SDK.
        BRLogger.d("onLogin...start...%s", String.valueOf(isVisible));
        BelnoTraGame.login(activity, new LoginCallback() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                BRLogger.d("%s",userInfo);
                uid = userInfo.getUid();
                // Qualified with the outer class because, inside this anonymous LoginCallback, the
                // name onLoginSuccess resolves to the callback's own method. That method takes a
                // UserInfo, so the unqualified call would not compile.
                BelnoTraChannel.this.onLoginSuccess(uid);
            }

            @Override
            public void onLoginCancel() {
                BRLogger.d("");
                // A cancelled login is reported as a failure with an empty message.
                onLoginFailure("");
            }
        });
        BRLogger.d("onLogin....end....");
    }

    @Override
    public void onUpRole(WeltaNiaState sdkState, WeltaNiaRole role) {
        BRLogger.d("onUpRole...start...%s",BRJson.toJson(role));

        RoleInfo roleInfo = new RoleInfo();

        // Event codes: online sends 3, create sends 2, offline sends 5, and any other event sends
        // 4.
        if (role.getRoleEvent() == WeltaNiaRole.Event.online){
            roleInfo.setDataType("3");
        } else if (role.getRoleEvent() == WeltaNiaRole.Event.create){
            roleInfo.setDataType("2");
        } else if (role.getRoleEvent() == WeltaNiaRole.Event.offline){
            roleInfo.setDataType("5");
        } else{
            roleInfo.setDataType("4");
        }

        roleInfo.setMoneyNum(String.valueOf(role.getBalance()));
        roleInfo.setRoleID(fmtNull(role.getRoleId()));
        roleInfo.setRoleNAME(fmtNull(role.getRoleName()));
        roleInfo.setRoleLevel(fmtNull(role.getRoleLevel()));
        roleInfo.setServerID(fmtNull(role.getServerId()));
        roleInfo.setServerNAME(fmtNull(role.getServerName()));
        roleInfo.setVipLevel(fmtNull(role.getVipLevel()));
        roleInfo.setRoleCreateTime(String.valueOf(role.getCreateTime()));
        // Level-up time is the current time in whole seconds; for example, 1,234,567 ms becomes
        // 1234.
        roleInfo.setRoleLevelUpTime(String.valueOf(System.currentTimeMillis() / 1000));
        roleInfo.setUserNAME(this.uid);

        BelnoTraGame.submitRoleInfo(activity,roleInfo);
        // Success is reported as soon as the data is handed to the SDK; no upload result is
        // awaited.
        onUpRoleSuccess();

        BRLogger.d("onUpRole....end....");
    }

    @Override
    public void onPayment(WeltaNiaPay sdkPay) {
        BRLogger.d("onPayment...start...%s",BRJson.toJson(sdkPay));

        PayParams payParams = new PayParams();
        // The price in cents becomes an exact amount, for example "600" becomes 6.00.
        payParams.setOrigPrice(BigDecimal.valueOf(BRUtils.fmtInt(sdkPay.getProductPrice()), 2));
        // The game's order number travels in the extension field.
        payParams.setExtension(sdkPay.getOrderNum());
        payParams.setProductID(fmtNull(sdkPay.getProductId()));
        payParams.setProductNAME(fmtNull(sdkPay.getProductName()));
        payParams.setRoleID(fmtNull(sdkPay.getRoleId()));
        payParams.setRoleNAME(fmtNull(sdkPay.getRoleName()));
        payParams.setServerID(fmtNull(sdkPay.getServerId()));
        payParams.setServerNAME(fmtNull(sdkPay.getServerName()));

        // The payment outcome arrives later through this callback; onPayment itself reports
        // nothing.
        BelnoTraGame.pay(activity, payParams, new PayCallback() {
            @Override
            public void onPaySuccess() {
                BRLogger.d("");
                onPaymentSuccess();
            }

            @Override
            public void onPayFail(String errMsg) {
                BRLogger.d("%s",errMsg);
                onPaymentFailure(errMsg);
            }
        });

        BRLogger.d("onPayment....end....");
    }

    @Override
    public void onLogout(WeltaNiaState sdkState) {
        BRLogger.d("onLogout...start...");
        // Nothing is reported from here; onLogoutSuccess depends entirely on the callback
        // registered in onInit.
        BelnoTraGame.logout();
        BRLogger.d("onLogout....end....");
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start...");
        BelnoTraGame.exitGame(activity);
        BRLogger.d("onExit....end....");
    }

    @Override
    public void onFloating(boolean visible) {
        // Visibility is only logged; the floating view is not shown or hidden from here.
        BRLogger.d("onFloating...start...%s",String.valueOf(visible));
    }

    /**
     * This and the other lifecycle handlers only log; none of them forward anything to the SDK.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BRLogger.d("onActivityCreated...start...%s...%s",activity,savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s",activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BRLogger.d("onActivityResumed...start...%s",activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s",activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s",activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s",activity,outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s",activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are only logged and are not passed on to the SDK.
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s", requestCode, Arrays.toString(permissions), Arrays.toString(grantResults));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        BRLogger.d("onActivityResult...start...%d...%d...%s", requestCode, resultCode, intent);
    }

    @Override
    public void onConfiguration(Configuration configuration) {
        // Configuration changes are only logged; the screen type chosen in onInit is not updated.
        BRLogger.d("onConfiguration...start...%s",configuration);
    }
}
