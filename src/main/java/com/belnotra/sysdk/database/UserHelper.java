/*
 * Persists a small account record as Gson JSON under one shared-preferences key, and reads it
 * back, overwrites it or deletes it. PreferencesHelper.init must have run first, since every
 * method goes through its static preferences field.
 */
package com.belnotra.sysdk.database;

import com.belnotra.sysdk.entity.SmallUsername;
import com.belnotra.sysdk.utils.PreferencesHelper;
import com.google.gson.Gson;

public class UserHelper {
    public static SmallUsername getSmallUserInfo() {
        String json = PreferencesHelper.preferences.getString("small_user", null);
        // Null when nothing was saved or after logout.
        return json == null ? null : new Gson().fromJson(json, SmallUsername.class);
    }

    public static void save(SmallUsername smallUser) {
        PreferencesHelper.preferences.edit().putString("small_user", new Gson().toJson(smallUser)).apply();
    }

    public static void logout() {
        PreferencesHelper.preferences.edit().remove("small_user").apply();
    }
}
