/*
 * Posts role data to role/submit and only logs the server message; the caller gets no result back.
 */
package com.belnotra.sysdk.http;

import android.app.Activity;

import com.belnotra.sysdk.entity.RoleInfo;
import com.belnotra.sysdk.utils.LogUtils;

public class RoleInfoSubmitManager {
    public static void submitRoleInfo(Activity activity, RoleInfo roleInfo) {
        HttpUtils.post(HttpUtils.url("role", "submit"), roleInfo, (code, msg, data) -> LogUtils.d("角色上报：" + msg));
    }
}
