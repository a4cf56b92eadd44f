/*
 * Builds the SQLite layer behind InfoDialogDB with schema version 1 and a single table whose
 * integer id is the primary key and which holds an integer count. Room calls createOpenHelper and
 * createInvalidationTracker when the database is built. The delegate creates or drops the table
 * and, on each open, stores the handle and starts change tracking for that table. clearAllTables
 * and the lazily built DAO both work through the open helper that Room gets back.
 */
package com.garnevio.cashtree.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.InfoDialogDao;

/**
 * The implementation Room builds for InfoDialogDB (written by hand, as Room's annotation processor
 * would generate it): one table, InfoDialogTable(id, count).
 */
public final class InfoDialogDB_Impl extends InfoDialogDB {
    /**
     * volatile, so the double-checked creation in infoDialogDao hands other threads a fully
     * constructed DAO.
     */
    private volatile InfoDialogDao infoDialogDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version; "info_dialog_v1" is the identity hash that RoomOpenHelper
        // compares with the one stored in the database file when it opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `InfoDialogTable` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `InfoDialogTable`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open handle and installs the tracker's triggers; without this, queries
                // observing InfoDialogTable are not told of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "info_dialog_v1");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches only InfoDialogTable, the one table this database has.
        return new InvalidationTracker(this, "InfoDialogTable");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Runs the delete in a transaction; endTransaction in the finally block rolls it back
            // if the delete throws.
            beginTransaction();
            db.execSQL("DELETE FROM `InfoDialogTable`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InfoDialogDao infoDialogDao() {
        // The outer check skips the lock once the DAO exists; the inner one stops two threads that
        // both saw null from building two DAOs.
        if (infoDialogDao == null) {
            synchronized (this) {
                if (infoDialogDao == null) {
                    infoDialogDao = new InfoDialogDao(this);
                }
            }
        }
        return infoDialogDao;
    }
}
