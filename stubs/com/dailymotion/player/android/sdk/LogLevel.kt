// Stand-in for com.dailymotion.player.android.sdk.LogLevel (the Dailymotion player SDK is not
// served by Maven Central): the log levels, one object each, as PlayerLog (LogLevel.Error.INSTANCE
// ...) and the app (LogLevel.All) name them.
package com.dailymotion.player.android.sdk

sealed class LogLevel {
    object None : LogLevel()
    object Error : LogLevel()
    object Warning : LogLevel()
    object All : LogLevel()
}
