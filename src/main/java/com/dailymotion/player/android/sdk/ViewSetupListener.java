/*
 * Receives the outcome of one player view initialization and turns it into the caller's result,
 * unless the setup already timed out. Both outcomes first cancel the pending timeout runnable
 * using the timer held in the shared SetupState, then check its timed-out flag. After a timeout
 * the result is only logged, and nothing is forwarded from here. Otherwise the shared timeout
 * tracker is reset to no retries and a 12 second timeout; on success, the measured setup duration
 * is added to its history first.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.timeout.TimeoutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;
import com.dailymotion.player.android.sdk.timeout.TimeoutTracker;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSetupListener implements Dailymotion.PlayerSetupListener {

    public final PlayerView playerView;

    public final SetupState setupState;

    public ViewSetupListener(PlayerView playerView, SetupState setupState) {
        this.playerView = playerView;
        this.setupState = setupState;
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PlayerLog.logInfo("==> Setup KO: removing reference to Player@" + playerView.hashCode());

        SetupState state = setupState;
        PlayerLog.logInfo("==> Cancelled Player@" + playerView.hashCode() + " time out countdown.");
        TimeoutTimer timeoutTimer = state.timeoutTimer;
        if (timeoutTimer != null) {
            // Removing the runnable stops the timeout from firing after a result has arrived.
            timeoutTimer.handler.removeCallbacks(timeoutTimer.timeoutRunnable);
        }

        // A failure arriving after the timeout is only logged and is not forwarded to the caller.
        if (state.timedOut) {
            PlayerLog.logWarning("==> Player@" + playerView.hashCode() + " setup failed after time out.");
        } else {
            PlayerSetup playerSetup = state.callback;
            PlayerSetupRequest request = (PlayerSetupRequest) playerSetup;
            TimeoutTracker tracker = (TimeoutTracker) request.initializer.timeOutPolicy;
            // Resetting here makes the next startPlayer call count as a first attempt, so it may
            // use the adaptive timeout again.
            tracker.retryCount = 0;
            tracker.timeoutSeconds = 12;
            request.setupListener.onPlayerSetupFailed(error);
        }
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView player) {
        Intrinsics.checkNotNullParameter(player, "player");
        PlayerLog.logInfo("==> Setup OK: removing reference to Player@" + this.playerView.hashCode());

        SetupState state = setupState;
        PlayerLog.logInfo("==> Cancelled Player@" + this.playerView.hashCode() + " time out countdown.");
        TimeoutTimer timeoutTimer = state.timeoutTimer;
        if (timeoutTimer != null) {
            timeoutTimer.handler.removeCallbacks(timeoutTimer.timeoutRunnable);
        }

        if (state.timedOut) {
            PlayerLog.logWarning("==> Player@" + this.playerView.hashCode() + " setup success after time out.");
        } else {
            PlayerSetup playerSetup = state.callback;
            PlayerSetupRequest request = (PlayerSetupRequest) playerSetup;
            long endTime = System.currentTimeMillis();
            TimeoutPolicy timeOutPolicy = request.initializer.timeOutPolicy;
            TimeoutTracker tracker;
            if (timeOutPolicy instanceof TimeoutTracker) {
                tracker = (TimeoutTracker) timeOutPolicy;
            } else {
                tracker = null;
            }
            if (tracker != null) {
                long startTime = request.startTimeMillis;
                // The duration runs from the request's start time to now; a start of 1000 and an
                // end of 3500 gives 2500 ms.
                long setupDuration = endTime - startTime;
                // Only the five most recent durations are kept
                if (tracker.setupDurations.size() > 5) {
                    List durations = tracker.setupDurations;
                    // dropCount is the number of entries above five, so a list of six gives 1.
                    int dropCount = durations.size() - 5;
                    tracker.setupDurations = kotlin.collections.b_2.N0(kotlin.collections.b_2.p0((List) durations, dropCount));
                }
                tracker.setupDurations.add(Long.valueOf(setupDuration));
                // The same trim runs again after the add, because adding can push the list past
                // five.
                if (tracker.setupDurations.size() > 5) {
                    List durations = tracker.setupDurations;
                    int dropCount = durations.size() - 5;
                    tracker.setupDurations = kotlin.collections.b_2.N0(kotlin.collections.b_2.p0((List) durations, dropCount));
                }
            }
            TimeoutTracker resetTracker = (TimeoutTracker) request.initializer.timeOutPolicy;
            resetTracker.retryCount = 0;
            resetTracker.timeoutSeconds = 12;
            // The caller receives the player passed to this callback.
            request.setupListener.onPlayerSetupSuccess(player);
        }
    }
}
