/*
 * Builds the SQLite layer behind RewardMissionDB with schema version 1 and a single table keyed by
 * a text id, with an integer count and a text timer, none of them nullable. Room obtains the open
 * helper and the invalidation tracker from this class when it builds the database. Each open
 * records the handle and starts tracking changes to the table, so observed queries refresh after
 * writes. clearAllTables and the DAO, which is created on first request, share that same open
 * helper.
 */
package com.garnevio.cashtree.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.RewardMissionDao;

/**
 * The implementation Room builds for RewardMissionDB (written by hand, as Room's annotation processor
 * would generate it): one table, RewardMissionTable(id, count, timer).
 */
public final class RewardMissionDB_Impl extends RewardMissionDB {
    /**
     * volatile, so the double-checked creation in rewardMissionDao never hands out a partly built
     * DAO.
     */
    private volatile RewardMissionDao rewardMissionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 and the identity hash "reward_mission_v1" are what RoomOpenHelper checks
        // against the opened file.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The id is TEXT here, not INTEGER, so rows are keyed by string; inserting a null
                // into id, count or timer fails the NOT NULL constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `RewardMissionTable` (`id` TEXT NOT NULL, `count` INTEGER NOT NULL, `timer` TEXT NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `RewardMissionTable`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Without this step the tracker has no database to install triggers on and
                // observers never fire.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "reward_mission_v1");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only RewardMissionTable is watched.
        return new InvalidationTracker(this, "RewardMissionTable");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Wipes every row inside a transaction; the finally block ends it either way, so a
            // failed delete is rolled back.
            beginTransaction();
            db.execSQL("DELETE FROM `RewardMissionTable`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public RewardMissionDao rewardMissionDao() {
        // Double-checked locking: the first check avoids the lock after the DAO is built, and the
        // second prevents a duplicate when two threads race.
        if (rewardMissionDao == null) {
            synchronized (this) {
                if (rewardMissionDao == null) {
                    rewardMissionDao = new RewardMissionDao(this);
                }
            }
        }
        return rewardMissionDao;
    }
}
