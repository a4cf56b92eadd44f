package com.garnevio.cashtree.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garnevio.cashtree.app.App;

/**
 * The app's local SQLite database: the one user settings row, the stored ad list, the ad
 * participation statuses and the SIM cards. The stores reach their tables through getInstance();
 * clear() deletes all of this local data (log-out, SIM change).
 */
public class DatabaseManager extends SQLiteOpenHelper {

    static final String TABLE_USER_SETTINGS = "user_settings";
    static final String TABLE_AD_LIST = "ad_list";
    static final String TABLE_AD_PART_STATUS = "ad_part_status";
    public static final String TABLE_SIM_CARD = "sim_card";

    /** The settings table holds a single row under this id. */
    private static final int SETTINGS_ROW_ID = 1;

    private static DatabaseManager instance;

    private DatabaseManager(Context context) {
        super(context, "cashtree.db", null, 1);
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager(App.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER_SETTINGS + " (id INTEGER PRIMARY KEY, logged_in INTEGER NOT NULL,"
                + " session TEXT, lock_screen_allow INTEGER NOT NULL, push_allow INTEGER NOT NULL, link_page TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_AD_LIST + " (list_index INTEGER PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_AD_PART_STATUS + " (ad_id TEXT PRIMARY KEY, status INTEGER NOT NULL DEFAULT 0,"
                + " installed_time INTEGER NOT NULL DEFAULT 0, completed_time INTEGER NOT NULL DEFAULT 0,"
                + " r_count INTEGER NOT NULL DEFAULT 0, l_count INTEGER NOT NULL DEFAULT 0, s_count INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + TABLE_SIM_CARD + " (serial_number TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored settings, or null when no row has been saved yet. */
    public UserSettings getUserSettings() {
        Cursor cursor = getReadableDatabase().query(TABLE_USER_SETTINGS, null, "id = ?", new String[]{String.valueOf(SETTINGS_ROW_ID)}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserSettings settings = new UserSettings();
            settings.loggedIn = cursor.getInt(cursor.getColumnIndexOrThrow("logged_in")) != 0;
            settings.session = cursor.getString(cursor.getColumnIndexOrThrow("session"));
            settings.lockScreenAllow = cursor.getInt(cursor.getColumnIndexOrThrow("lock_screen_allow")) != 0;
            settings.pushAllow = cursor.getInt(cursor.getColumnIndexOrThrow("push_allow")) != 0;
            settings.linkPage = cursor.getString(cursor.getColumnIndexOrThrow("link_page"));
            return settings;
        } finally {
            cursor.close();
        }
    }

    /**
     * The stored settings; with create, a new unsaved settings object (the defaults) when none is
     * stored, so the caller can set its fields and save it.
     */
    public UserSettings getUserSettings(boolean create) {
        UserSettings settings = getUserSettings();
        if (settings == null && create) {
            settings = new UserSettings();
        }
        return settings;
    }

    public UserSettings queryUserSettings() {
        return getUserSettings();
    }

    public UserSettings findUserSettings() {
        return getUserSettings();
    }

    /** The signed-in user's settings row, or null when none is stored. */
    public UserSettings getCurrentUser() {
        return getUserSettings();
    }

    public UserSettings getSettings(boolean create) {
        return getUserSettings(create);
    }

    public UserSettings createUser(boolean create) {
        return getUserSettings(create);
    }

    /** Writes the settings as the single settings row, replacing the stored one. */
    public void saveUserSettings(UserSettings settings) {
        ContentValues values = new ContentValues();
        values.put("id", SETTINGS_ROW_ID);
        values.put("logged_in", settings.loggedIn);
        values.put("session", settings.session);
        values.put("lock_screen_allow", settings.lockScreenAllow);
        values.put("push_allow", settings.pushAllow);
        values.put("link_page", settings.linkPage);
        getWritableDatabase().insertWithOnConflict(TABLE_USER_SETTINGS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateUserSettings(UserSettings settings) {
        saveUserSettings(settings);
    }

    public void saveSettings(UserSettings settings) {
        saveUserSettings(settings);
    }

    public void saveUser(UserSettings settings) {
        saveUserSettings(settings);
    }

    /** Deletes all local data: the settings row, the ad list, the ad statuses and the SIM cards. */
    public void clear() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_USER_SETTINGS, null, null);
        db.delete(TABLE_AD_LIST, null, null);
        db.delete(TABLE_AD_PART_STATUS, null, null);
        db.delete(TABLE_SIM_CARD, null, null);
    }
}
