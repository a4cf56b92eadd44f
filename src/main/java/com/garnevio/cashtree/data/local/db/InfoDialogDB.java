/*
 * Keeps one Room database per process, built lazily by getInstance with double-checked locking on
 * the volatile field, and exposes its DAO; queries may run on the main thread and a schema change
 * drops stored data rather than migrating it.
 */
package com.garnevio.cashtree.data.local.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import database.InfoDialogDao;

public abstract class InfoDialogDB extends RoomDatabase {
    public static volatile InfoDialogDB instance;

    public abstract InfoDialogDao infoDialogDao();

    /** One database per process, built on first use; callers read it on the main thread. */
    public static InfoDialogDB getInstance(Context context) {
        if (instance == null) {
            synchronized (InfoDialogDB.class) {
                if (instance == null) {
                    // The application context is used so the database never holds on to the
                    // activity or dialog that first asked for it.
                    instance = Room.databaseBuilder(context.getApplicationContext(), InfoDialogDB.class, "info_dialog_db")
                            .allowMainThreadQueries().fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
