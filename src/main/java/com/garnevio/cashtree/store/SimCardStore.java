package com.garnevio.cashtree.store;

import com.garnevio.cashtree.database.DatabaseManager;

/**
 * The SIM cards kept from the last SIM login, in the local database's SIM card table. The login
 * screen clears them before it reads the phone's SIM serials again.
 */
public class SimCardStore {

    /** Keeps the card under its serial number, as JSON, replacing a card kept before. */
    public static void save(com.garnevio.cashtree.bean.SimAccountData simCard) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("serial_number", simCard.serialNumber);
        values.put("json", com.garnevio.cashtree.util.JsonUtils.toJson(simCard));
        DatabaseManager.getInstance().getWritableDatabase().insertWithOnConflict(DatabaseManager.TABLE_SIM_CARD, null,
                values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void clear() {
        DatabaseManager.getInstance().getWritableDatabase().delete(DatabaseManager.TABLE_SIM_CARD, null, null);
    }
}
