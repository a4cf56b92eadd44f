package com.garnevio.cashtree.data.local.db;

import androidx.room.RoomDatabase;

import reflect.MigrationStep;
import database.InfoDialogDao;

public abstract class InfoDialogDB extends RoomDatabase {
    /**
     * Volatile so a write from one thread is visible to readers on others.
     */
    public static volatile InfoDialogDB instance;
    public static final MigrationStep migration = new MigrationStep(10, 0);

    public abstract InfoDialogDao infoDialogDao();
}
