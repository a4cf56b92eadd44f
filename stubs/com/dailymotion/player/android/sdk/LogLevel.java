// Stand-in for com.dailymotion.player.android.sdk.LogLevel (the Dailymotion player SDK is not
// served by Maven Central).
package com.dailymotion.player.android.sdk;

public enum LogLevel {
    None, Error, All
}
