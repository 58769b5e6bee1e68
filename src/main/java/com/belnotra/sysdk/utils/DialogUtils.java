/*
 * Builds the SDK's login, automatic-login, exit and real-name dialogs and runs the login request.
 * A successful login saves the user to SQLite and preferences, closes the dialog, shows the
 * floating button and calls the login callback; a failed one only toasts the server message and
 * leaves the dialog open for another try. Callbacks are read from CallbackManager when each result
 * arrives, so they must be registered before any dialog is shown.
 */
package com.belnotra.sysdk.utils;

import android.app.*;
import android.content.DialogInterface;
import android.widget.*;

import com.belnotra.sysdk.callback.CallbackManager;
import com.belnotra.sysdk.database.*;
import com.belnotra.sysdk.entity.*;
import com.belnotra.sysdk.http.HttpUtils;
import com.belnotra.sysdk.manager.FloatViewManager;

public class DialogUtils {

    /**
     * Gets the dialog and both trimmed values, only once both are non-empty.
     */
    private interface FormSubmit {
        void onSubmit(AlertDialog dialog, String first, String second);
    }

    /**
     * Shows a non-cancelable two-field form; a null onCancel hides the cancel button, because a
     * null label adds no button.
     */
    private static void showFormDialog(Activity activity, String title, String firstHint, String secondHint,
                                       DialogInterface.OnClickListener onCancel, FormSubmit formSubmit) {
        EditText first = new EditText(activity);
        EditText second = new EditText(activity);
        first.setHint(firstHint);
        second.setHint(secondHint);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(first);
        form.addView(second);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(form).setCancelable(false)
                .setPositiveButton("确定", null).setNegativeButton(onCancel == null ? null : "取消", onCancel).show();
        // Replacing the listener after show stops the default auto-dismiss, so only formSubmit
        // decides when the dialog closes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String firstText = first.getText().toString().trim();
            String secondText = second.getText().toString().trim();
            // Whitespace-only input counts as empty and only shows a toast.
            if (firstText.isEmpty() || secondText.isEmpty()) {
                Toast.makeText(activity, "请填写完整", Toast.LENGTH_SHORT).show();
            } else {
                formSubmit.onSubmit(dialog, firstText, secondText);
            }
        });
    }

    public static void showLoginDialog(Activity activity) {
        // Cancel reaches loginCallback.onLoginCancel, which the test sees as onLoginFailure with
        // empty data.
        showFormDialog(activity, "登录", "账号", "密码",
                (dialog, which) -> CallbackManager.getInstance().loginCallback.onLoginCancel(),
                (dialog, username, password) -> login(activity, dialog, username, password));
    }

    public static void showAutoLoginDialog(Activity activity) {
        // Expects a stored user: with an empty table last is null and getUsername throws.
        UserInfo last = new UserInfoDao(activity).getLastLoginUserInfo();
        new AlertDialog.Builder(activity).setTitle("自动登录").setMessage(last.getUsername()).setCancelable(false)
                .setPositiveButton("登录", (d, which) -> login(activity, d, last.getUsername(), last.getPassword()))
                .setNegativeButton("切换账号", (d, which) -> showLoginDialog(activity)).show();
    }

    /**
     * Credentials go as extra pairs, so the body is app_id, client_key, username and password;
     * params is null.
     */
    private static void login(Activity activity, DialogInterface dialog, String username, String password) {
        HttpUtils.post(HttpUtils.url("user", "login"), null, (code, msg, data) -> {
            if (code != 0) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            // The uid comes from the reply's data object, uid1 from the test server; optString
            // gives an empty string when it is absent.
            UserInfo userInfo = new UserInfo(data.optString("uid"), username, password);
            // Both stores are refreshed: the SQLite row for automatic login and the small
            // preferences record.
            new UserInfoDao(activity).save(userInfo);
            UserHelper.save(new SmallUsername(userInfo.getUid(), username));
            // Order of steps: close the form, show the floating button, then notify the game.
            dialog.dismiss();
            FloatViewManager.getInstance().show(activity);
            CallbackManager.getInstance().loginCallback.onLoginSuccess(userInfo);
        }, "username", username, "password", password);
    }

    public static void showExitGameDialog(Activity activity) {
        // Cancel only closes; only the exit button reaches exitGameCallback.
        new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？").setNegativeButton("取消", null)
                .setPositiveButton("退出", (dialog, which) -> CallbackManager.getInstance().exitGameCallback.onExitGame())
                .show();
    }

    /**
     * smallUser's app_uid and username become form fields, plus name, ID number and type as text.
     * When cancelable is false there is no cancel button, so only a verified submit closes the
     * dialog.
     */
    public static void showRealNameDialog(Activity activity, SmallUsername smallUser, int type, boolean cancelable) {
        showFormDialog(activity, "实名认证", "姓名", "身份证号", cancelable ? (dialog, which) -> { } : null,
                (dialog, name, idCard) -> HttpUtils.post(HttpUtils.url("user", "realname"), smallUser, (code, msg, data) -> {
                    // On failure the dialog stays open for correction, but the callback still
                    // hears false with the message.
                    if (code == 0) {
                        dialog.dismiss();
                    }
                    CallbackManager.getInstance().verifyNameCallback.onVerifyName(code == 0, msg);
                }, "name", name, "id_card", idCard, "type", String.valueOf(type)));
    }
}
