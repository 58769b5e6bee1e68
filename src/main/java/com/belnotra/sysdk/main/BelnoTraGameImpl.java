/*
 * Exposes the game SDK's calls through a lazily created singleton that mostly hands work to helper
 * classes. init copies the supplied config into static SdkConstants fields, requests storage and
 * phone-state permissions and passes the caller's callback on to InitManager. Login, pay, verify,
 * switch-account and exit callbacks are kept in fields of the shared CallbackManager singleton,
 * and each new one replaces the last. Being logged in means UserHelper holds small user info:
 * submitRoleInfo checks it, and logout clears it and then fires the stored switch-account
 * callback.
 */
package com.belnotra.sysdk.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.belnotra.sysdk.callback.CallbackManager;
import com.belnotra.sysdk.callback.ExitGameCallback;
import com.belnotra.sysdk.callback.LoginCallback;
import com.belnotra.sysdk.callback.PayCallback;
import com.belnotra.sysdk.callback.SwitchAccountCallback;
import com.belnotra.sysdk.callback.VerifyNameCallback;
import com.belnotra.sysdk.common.Config;
import com.belnotra.sysdk.common.constant.Constant;
import com.belnotra.sysdk.common.java.ContextProvider;
import com.belnotra.sysdk.common.java.SdkConstants;
import com.belnotra.sysdk.database.UserHelper;
import com.belnotra.sysdk.database.UserInfoDao;
import com.belnotra.sysdk.entity.MapEntity;
import com.belnotra.sysdk.entity.PayParams;
import com.belnotra.sysdk.entity.RoleInfo;
import com.belnotra.sysdk.entity.SmallUsername;
import com.belnotra.sysdk.http.InitManager;
import com.belnotra.sysdk.http.PayUrlManager;
import com.belnotra.sysdk.http.RoleInfoSubmitManager;
import com.belnotra.sysdk.http.callback.InitCallback;
import com.belnotra.sysdk.http.callback.PayUrlCallback;
import com.belnotra.sysdk.manager.FloatViewManager;
import com.belnotra.sysdk.ui.pay.PayCenterActivity;
import com.belnotra.sysdk.ui.pay.PayDialogActivity;
import com.belnotra.sysdk.ui.pay.SdkRepositoryInterface;
import com.belnotra.sysdk.utils.DialogUtils;
import com.belnotra.sysdk.utils.LogUtils;
import com.belnotra.sysdk.utils.PermissionUtils;
import com.belnotra.sysdk.utils.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class BelnoTraGameImpl implements IBelnoTraGame {

    private static final int CODE_LOGIN_PERMISSION = 1024;

    public static BelnoTraGameImpl instance;

    /**
     * Created on the first call and returned unchanged afterwards; the public field can also be
     * read or replaced directly.
     */
    public static BelnoTraGameImpl getInstance() {
        if (instance == null) {
            instance = new BelnoTraGameImpl();
        }
        return instance;
    }

    /**
     * Each config value is copied only when present. An empty appId or clientKey, or a screen type
     * of 0, is logged and leaves the earlier static value in SdkConstants untouched. Permissions
     * are requested first, and InitManager runs last, after PreferencesHelper has been set up with
     * the activity.
     */
    @Override
    public void init(Activity activity, BelnoTraConfig mwConfig, final InitCallback initCallback) {
        Log.i("BelnoTraGame","魔玩初始化开始");
        ContextProvider.attachContext(activity);
        //初始化获取权限
        LogUtils.d("魔玩初始化权限代码执行开始");
        initPermission(activity);
        LogUtils.d("魔玩初始化权限代码执行结束");
        Config.LOG_ENABLE = mwConfig.isLogEnable();
        LogUtils.d("魔玩SDK v8.2 初始化参数校验开始");
        if (TextUtils.isEmpty(mwConfig.getAppId())) {
            LogUtils.d("请初始化AppId参数");
        } else {
            SdkConstants.APP_ID = mwConfig.getAppId();
            LogUtils.d("已初始化参数appId：" + mwConfig.getAppId());
        }
        if (TextUtils.isEmpty(mwConfig.getClientKey())) {
            LogUtils.d("请初始化clientKey参数");
        } else {
            SdkConstants.CLIENT_KEY = mwConfig.getClientKey();
            LogUtils.d("已初始化参数clientKey");
        }
        // screen type: 0 = not set, 1 = landscape, 2 = portrait
        if (mwConfig.getScreenType() == 0) {
            LogUtils.d("请初始化screenType参数");
        } else {
            // Any non-zero value is stored, but only 1 and 2 produce a log line; for example 3 is
            // saved silently.
            SdkConstants.SCREEN_TYPE = mwConfig.getScreenType();
            if (mwConfig.getScreenType() == 1) {
                LogUtils.d("已初始化参数screenType：ScreenType.LANDSCAPE");
            } else if (mwConfig.getScreenType() == 2) {
                LogUtils.d("已初始化参数screenType：ScreenType.PORTRAIT");
            }
        }
        LogUtils.d("魔玩初始化参数校验结束");
        PreferencesHelper.init(activity);
        // The result of init reaches the caller only through initCallback, since init itself
        // returns nothing.
        InitManager.init(activity, initCallback);
    }

    @Override
    public void registerSwitchAccountCallback(SwitchAccountCallback switchAccountCallback) {
        // logout reads this field, so if no callback was registered or null was passed, logout
        // notifies nobody.
        CallbackManager.getInstance().switchAccountCallback = switchAccountCallback;
    }

    @Override
    public void registerExitGameCallback(ExitGameCallback exitGameCallback) {
        CallbackManager.getInstance().exitGameCallback = exitGameCallback;
    }

    @Override
    public void exitGame(Activity activity) {
        DialogUtils.showExitGameDialog(activity);
    }

    @Override
    public void onDestroyed(Context context) {
        // Only the floating view is torn down; login state and stored callbacks stay in place.
        FloatViewManager.getInstance().onDestroy(context);
    }

    /**
     * The callback is stored before any dialog opens. Auto-login is offered only when storage read
     * permission is granted, UserInfoDao has a last logged-in user and Constant.IS_AUTO_LOGIN is
     * set; every other case shows the ordinary login dialog.
     */
    @Override
    public void login(Activity activity,final LoginCallback loginCallback) {

        CallbackManager.getInstance().loginCallback = loginCallback;

        // 判断是否具有读取存储权限
        if (PermissionUtils.hasReadStoragePermission(activity)) {
            //是否有上次登录账号
            if (new UserInfoDao(activity).getLastLoginUserInfo() != null && Constant.IS_AUTO_LOGIN) {
                //自动弹出登录框
                DialogUtils.showAutoLoginDialog(activity);
            } else {
                DialogUtils.showLoginDialog(activity);
            }
        } else {
            // Without storage read permission the saved account is not looked up at all.
            DialogUtils.showLoginDialog(activity);
        }
    }

    /**
     * Config.PAY_MODE_H5 picks the screen: H5 mode opens PayCenterActivity, and any other mode
     * opens PayDialogActivity. payCallback is stored after the screen is launched or the URL
     * request is issued.
     */
    @Override
    public void pay(final Activity activity, PayParams payParams, PayCallback payCallback) {
        LogUtils.d("开启支付，参数：" + payParams.toJson());
        if (Config.PAY_MODE_H5) {
            if (TextUtils.isEmpty(SdkConstants.PAY_CENTER_URL) || TextUtils.isEmpty(SdkConstants.PAY_QUERY_URL)) {
                // PayCenterActivity is started only once both URLs are set; if either is empty,
                // they are fetched first and the activity starts from the response.
                PayUrlManager.getPayUrl(activity, new PayUrlCallback() {
                    @Override
                    public void onGetPayUrl(MapEntity payData) {
                        // In debug builds fixed test URLs are used instead of the fetched ones.
                        if (Config.DEBUG) {
                            SdkConstants.PAY_CENTER_URL = "http://sdk.payhost.example/api/H5sdk/pay2.html";
                            SdkConstants.PAY_QUERY_URL = "http://sdk.payhost.example/index.php?g=api&m=pay&a=payQuery";
                        } else {
                            // Once both URLs are kept in SdkConstants, later pay calls take the
                            // direct branch below and skip the request.
                            SdkConstants.PAY_CENTER_URL = payData.getH5_MOBILE_PAY1();
                            SdkConstants.PAY_QUERY_URL = payData.getPAY_QUERY();
                            //设置支付
                            SdkRepositoryInterface.getInstance().setPayParams(payParams);
                        }
                        PayCenterActivity.start(activity, payParams);
                    }
                });
            } else {
                //设置支付
                SdkRepositoryInterface.getInstance().setPayParams(payParams);
                PayCenterActivity.start(activity, payParams);
            }
        } else {
            // This mode needs no URLs, and payParams goes only into the start call.
            PayDialogActivity.Companion.start(activity, payParams);
        }
        CallbackManager.getInstance().payCallback = payCallback;
    }

    @Override
    public void submitRoleInfo(Activity activity, RoleInfo roleData) {
        // Without stored small user info the role data is dropped and only a short toast is shown.
        if (!isLogin()) {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
        } else {
            RoleInfoSubmitManager.submitRoleInfo(activity, roleData);
        }
    }

    @Override
    public void initPermission(Activity activity) {
        // Runtime permissions exist only from Android M on; on older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查登录权限
            String[] PERMISSION = new String[]{
                    //文件写权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    //文件读权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    //读取手机状态
                    Manifest.permission.READ_PHONE_STATE
            };
            //判断是否有需要获取权限
            List<String> permissionList = new ArrayList<>();
            for (String permission : PERMISSION) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            // If even one of the three is missing, the whole array is requested under request code
            // 0x757, not just the missing entries.
            if (permissionList.size() > 0) {
                ActivityCompat.requestPermissions(activity, PERMISSION, 0x757);
            }
        }
    }

    @Override
    public boolean isLogin() {
        return UserHelper.getSmallUserInfo() != null;
    }

    @Override
    public void showVerifyNameDialog(Activity activity, VerifyNameCallback verifyNameCallback) {
        // Reads the app uid and username from the stored small user info, so a user is expected to
        // be logged in first. The callback is stored after the dialog is shown.
        DialogUtils.showRealNameDialog(activity, new SmallUsername(UserHelper.getSmallUserInfo().getApp_uid(), UserHelper.getSmallUserInfo().getUsername()), 6, true);
        CallbackManager.getInstance().verifyNameCallback = verifyNameCallback;
    }

    @Override
    public void logout() {
        //退出登录
        UserHelper.logout();
        //返回回调
        SwitchAccountCallback switchAccountCallback = CallbackManager.getInstance().switchAccountCallback;
        // The game learns of a logout only through the switch-account callback. If none is
        // registered, the user is still logged out but no one is told.
        if (switchAccountCallback != null) {
            switchAccountCallback.onSwitchAccount();
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }
}
