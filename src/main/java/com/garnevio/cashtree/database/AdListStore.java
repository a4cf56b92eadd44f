package com.garnevio.cashtree.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garnevio.cashtree.bean.AdList;
import com.garnevio.cashtree.util.JsonUtils;

/**
 * The ad list last received from the server, kept in the local database as its JSON under an
 * index (the main list is 0).
 */
public class AdListStore {

    private static AdListStore instance;

    public static synchronized AdListStore getInstance() {
        if (instance == null) {
            instance = new AdListStore();
        }
        return instance;
    }

    public void save(String json, int index) {
        ContentValues values = new ContentValues();
        values.put("list_index", index);
        values.put("json", json);
        DatabaseManager.getInstance().getWritableDatabase().insertWithOnConflict(DatabaseManager.TABLE_AD_LIST, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The stored list under the index, or null when none is stored. */
    public AdList getAdList(int index) {
        Cursor cursor = DatabaseManager.getInstance().getReadableDatabase().query(DatabaseManager.TABLE_AD_LIST,
                new String[]{"json"}, "list_index = ?", new String[]{String.valueOf(index)}, null, null, null);
        try {
            return cursor.moveToFirst() ? (AdList) JsonUtils.fromJson(cursor.getString(0), AdList.class) : null;
        } finally {
            cursor.close();
        }
    }

    public void clear() {
        DatabaseManager.getInstance().getWritableDatabase().delete(DatabaseManager.TABLE_AD_LIST, null, null);
    }
}
