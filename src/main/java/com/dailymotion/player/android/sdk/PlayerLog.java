/*
 * Filters SDK log messages by level before writing them to Android's log under one tag; the
 * enabled levels come from a static set built at class load with error and warning.
 */
package com.dailymotion.player.android.sdk;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerLog {

    public static final Set<LogLevel> enabledLogLevels;

    static {
        LogLevel[] levels = {LogLevel.Error.INSTANCE, LogLevel.Warning.INSTANCE};
        LinkedHashSet<LogLevel> set = new LinkedHashSet<>(MapsKt.mapCapacity(2));
        CollectionsKt.addAll(set, levels);
        enabledLogLevels = set;
    }

    // Info messages are not printed.
    public static void logInfo(String message) {
        // Only the null check runs, so callers must still pass a non-null message.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static void logError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        LogLevel level = LogLevel.Error.INSTANCE;
        Set<LogLevel> set = enabledLogLevels;
        // None in the set silences everything and All enables every level; otherwise only listed
        // levels print, so with the default set both errors and warnings print.
        boolean shouldLog = !set.isEmpty() && !set.contains(LogLevel.None.INSTANCE) && (set.contains(LogLevel.All.INSTANCE) || set.contains(level));
        if (shouldLog) {
            Log.e("dm_android_sdk", message);
        }
    }

    public static void logWarning(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        LogLevel level = LogLevel.Warning.INSTANCE;
        Set<LogLevel> set = enabledLogLevels;
        boolean shouldLog = !set.isEmpty() && !set.contains(LogLevel.None.INSTANCE) && (set.contains(LogLevel.All.INSTANCE) || set.contains(level));
        if (shouldLog) {
            Log.w("dm_android_sdk", message);
        }
    }
}
