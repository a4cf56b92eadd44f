/*
 * Runs when player setup times out. It marks the shared SetupState as timed out and raises the
 * attempt counter held by the initializer's TimeoutTracker. It then either restarts the player
 * with the original request or reports failure. The counter lives on the tracker, not on this
 * object, so it carries across retries.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.timeout.TimeoutTracker
import com.dailymotion.player.android.sdk.webview.error.PlayerError

/**
 * Handles timeout with retry logic.
 */
internal class SetupTimeoutRetry(
    private val playerView: PlayerView,
    private val retryState: SetupState
    ) : () -> Unit {
    override fun invoke() {
        retryState.timedOut = true
        // Both casts throw ClassCastException if the callback is not a PlayerSetupRequest or the
        // policy is not a TimeoutTracker.
        val callback = retryState.callback as PlayerSetupRequest

        val initializer = callback.initializer
        val timeoutPolicy = initializer.timeOutPolicy as TimeoutTracker
        // Starting from 0, the first timeout gives 1, and since 1 < 2 the player is restarted. The
        // second timeout gives 2, and setup fails.
        timeoutPolicy.timeout += 1
        val timeoutCount = timeoutPolicy.timeout
        val maxAttempts = 2
        val canRetry = timeoutCount < maxAttempts
        PlayerLog.logWarning(
            "==> Time out for Player@${playerView.hashCode()} setup reached: timeOutCount=$timeoutCount, canRetry=$canRetry"
        )

        // This is the same test as canRetry, with the counter read again from the tracker.
        if (timeoutPolicy.timeout < maxAttempts) {
            // The retry reuses every argument from the original request unchanged.
            initializer.startPlayer(
                callback.context,
                callback.playerId,
                callback.videoId,
                callback.playlistId,
                callback.playerParameters,
                callback.playerListener,
                callback.videoListener,
                callback.adListener,
                callback.setupListener
            )
        } else {
            // Reset the attempt counter
            timeoutPolicy.timeout = 0
            timeoutPolicy.status = 12

            PlayerLog.logWarning(
                "==> Time out: reached maximum attempt to create Player@${playerView.hashCode()}"
            )

            // Failure is reported with code "-1". The counter is already back to 0 by this point,
            // so a later setup starts counting afresh.
            callback.setupListener.onPlayerSetupFailed(
                PlayerError(
                    "-1",
                    "Player setup failed",
                    "Reached maximum attempt to create a player. Try again later"
                )
            )
        }
    }
}
