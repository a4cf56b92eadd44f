package com.garnevio.cashtree.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garnevio.cashtree.bean.AdImpression;
import com.garnevio.cashtree.bean.AdPartStatus;

/**
 * The ad participation statuses kept in the local database, one row per ad id: the status code
 * with its install and completion times, and the lock-screen impression counts. Each write takes
 * the new status and/or the impressions to add (either may be null).
 */
public class AdPartStatusStore {

    private static AdPartStatusStore instance;

    public static synchronized AdPartStatusStore getInstance() {
        if (instance == null) {
            instance = new AdPartStatusStore();
        }
        return instance;
    }

    public void save(String adId, AdPartStatus partStatus, AdImpression impression) {
        SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues key = new ContentValues();
            key.put("ad_id", adId);
            db.insertWithOnConflict(DatabaseManager.TABLE_AD_PART_STATUS, null, key, SQLiteDatabase.CONFLICT_IGNORE);
            if (partStatus != null) {
                // An empty status is stored as none (0).
                ContentValues values = new ContentValues();
                values.put("status", TextUtils.isEmpty(partStatus.status) ? 0 : Integer.parseInt(partStatus.status));
                values.put("installed_time", partStatus.installedTime);
                values.put("completed_time", partStatus.completedTime);
                db.update(DatabaseManager.TABLE_AD_PART_STATUS, values, "ad_id = ?", new String[]{adId});
            }
            if (impression != null) {
                db.execSQL("UPDATE " + DatabaseManager.TABLE_AD_PART_STATUS
                                + " SET r_count = r_count + ?, l_count = l_count + ?, s_count = s_count + ? WHERE ad_id = ?",
                        new Object[]{impression.rCount, impression.lCount, impression.sCount, adId});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void updateStatus(String adId, AdPartStatus partStatus, AdImpression impression) {
        save(adId, partStatus, impression);
    }

    public void updatePartStatus(String adId, AdPartStatus partStatus, AdImpression impression) {
        save(adId, partStatus, impression);
    }

    public void updateImpression(String adId, AdPartStatus partStatus, AdImpression impression) {
        save(adId, partStatus, impression);
    }

    /** The stored record of the ad, or null when none is stored. */
    public AdItem2 findByAdId(String adId) {
        Cursor cursor = DatabaseManager.getInstance().getReadableDatabase().query(DatabaseManager.TABLE_AD_PART_STATUS,
                new String[]{"status", "installed_time", "completed_time"}, "ad_id = ?", new String[]{adId}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new AdItem2(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2));
        } finally {
            cursor.close();
        }
    }

    public AdItem2 getAdItem(String adId) {
        return findByAdId(adId);
    }

    /** The stored record of the ad; an ad with none stored has status none (0). */
    public AdItem2 getStatus(String adId) {
        AdItem2 item = findByAdId(adId);
        return item != null ? item : new AdItem2(0, 0, 0);
    }

    public void clear() {
        DatabaseManager.getInstance().getWritableDatabase().delete(DatabaseManager.TABLE_AD_PART_STATUS, null, null);
    }
}
