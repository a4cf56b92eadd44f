package com.garnevio.cashtree.data.local.db;

import androidx.room.RoomDatabase;

import app.reflect.DelayHelper;
import database.Scope;

public abstract class RewardMissionDB extends RoomDatabase {
    /**
     * Volatile so a write from one thread is visible to readers on others.
     */
    public static volatile RewardMissionDB instance;
    public static final DelayHelper migration = new DelayHelper(10, 0);

    public abstract Scope rewardMissionDao();
}
