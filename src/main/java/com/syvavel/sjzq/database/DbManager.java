package com.syvavel.sjzq.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.syvavel.sjzq.model.User;

/**
 * The stored user: one row of the user table, kept as the server's JSON of that user.
 */
public class DbManager extends SQLiteOpenHelper {
    public static DbManager INSTANCE;

    private User cacheUser;

    private DbManager(Context context) {
        super(context, "sjzq.db", null, 1);
    }

    public static synchronized DbManager getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new DbManager(context.getApplicationContext());
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (user_id TEXT PRIMARY KEY, data TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the stored user; a null user leaves it as it is. Returns whether it was stored.
     */
    public synchronized boolean insertUser(User user) {
        if (user == null) {
            return false;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("user", null, null);
            ContentValues values = new ContentValues();
            values.put("user_id", user.user_id);
            values.put("data", JSON.toJSONString(user));
            db.insertOrThrow("user", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        cacheUser = user;
        return true;
    }

    public synchronized void deleteAllUser() {
        getWritableDatabase().delete("user", null, null);
        cacheUser = null;
    }

    /**
     * The stored user, read once and then kept in memory; null before registration.
     */
    public synchronized User getCacheUser() {
        if (cacheUser == null) {
            cacheUser = userInfo();
        }
        return cacheUser;
    }

    /**
     * The stored user as read from the database now.
     */
    public synchronized User userInfo() {
        try (Cursor cursor = getReadableDatabase().query("user", new String[]{"data"}, null, null, null, null, null)) {
            return cursor.moveToFirst() ? JSON.parseObject(cursor.getString(0), User.class) : null;
        }
    }

    public boolean hasRegister() {
        return getCacheUser() != null;
    }

    /**
     * The stored user's id as read from the database.
     */
    public String dbUserId() {
        User user = userInfo();
        return user == null ? null : user.user_id;
    }

    public String getUserId() {
        User user = getCacheUser();
        return user == null ? null : user.user_id;
    }
}
