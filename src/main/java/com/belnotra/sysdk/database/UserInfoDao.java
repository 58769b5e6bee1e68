/*
 * Stores each logged-in user's uid, name and password in a private SQLite table and fetches the
 * most recently written row. The constructor opens the database and either method closes it, so
 * each instance serves exactly one call and callers create a new one per use.
 */
package com.belnotra.sysdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnotra.sysdk.entity.UserInfo;

public class UserInfoDao {
    private final SQLiteDatabase db;

    public UserInfoDao(Context context) {
        db = context.openOrCreateDatabase("belnotra_user.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS user_info (uid TEXT PRIMARY KEY, username TEXT, password TEXT)");
    }

    public void save(UserInfo userInfo) {
        // REPLACE deletes any row with the same uid and inserts a new one, so a repeat login gets
        // a fresh rowid and becomes the latest row.
        db.execSQL("REPLACE INTO user_info VALUES (?, ?, ?)",
                new Object[]{userInfo.getUid(), userInfo.getUsername(), userInfo.getPassword()});
        db.close();
    }

    public UserInfo getLastLoginUserInfo() {
        try (SQLiteDatabase database = db; Cursor cursor = db.rawQuery("SELECT * FROM user_info ORDER BY rowid DESC LIMIT 1", null)) {
            // Columns follow table order (uid, username, password); an empty table yields null.
            return cursor.moveToFirst() ? new UserInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)) : null;
        }
    }
}
