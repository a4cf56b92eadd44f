/*
 * Keeps one Room database per process, built lazily by getInstance with double-checked locking on
 * the volatile field, and exposes its DAO; queries may run on the main thread and a schema change
 * drops stored data rather than migrating it.
 */
package com.garnevio.cashtree.data.local.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import database.RewardMissionDao;

public abstract class RewardMissionDB extends RoomDatabase {
    public static volatile RewardMissionDB instance;

    public abstract RewardMissionDao rewardMissionDao();

    /** One database per process, built on first use; callers read it on the main thread. */
    public static RewardMissionDB getInstance(Context context) {
        if (instance == null) {
            synchronized (RewardMissionDB.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), RewardMissionDB.class, "reward_mission_db")
                            .allowMainThreadQueries().fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
