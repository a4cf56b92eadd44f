/*
 * Starts a player setup: it creates the player view, arms a timeout countdown whose length adapts
 * to past setup durations, and hands the view a listener that cancels the countdown and reports
 * the outcome. A SetupState created for each call links the request, the timer and the timed-out
 * flag, and is shared by the timeout retry handler and the setup listener. The timeout policy
 * object outlives single calls and holds the retry count, the current timeout and recent setup
 * durations.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.timeout.TimeoutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;
import com.dailymotion.player.android.sdk.timeout.TimeoutTracker;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerInitializer {

    /**
     * Declared as the general policy type, but the constructor only accepts a TimeoutTracker,
     * which is why later code can cast it back.
     */
    public final TimeoutPolicy timeOutPolicy;

    public PlayerInitializer(TimeoutTracker timeOutPolicy) {
        Intrinsics.checkNotNullParameter(timeOutPolicy, "timeOutPolicy");
        this.timeOutPolicy = timeOutPolicy;
    }

    public final void startPlayer(
            Context context,
            String playerId,
            String videoId,
            String playlistId,
            PlayerParameters playerParameters,
            PlayerListener playerListener,
            VideoListener videoListener,
            AdListener adListener,
            Dailymotion.PlayerSetupListener playerSetupListener
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(playerParameters, "playerParameters");
        Intrinsics.checkNotNullParameter(playerSetupListener, "playerSetupListener");

        // Wall-clock start time; the success listener subtracts it from the finish time to record
        // how long setup took.
        long taskStartTime = System.currentTimeMillis();

        PlayerSetupRequest request = new PlayerSetupRequest(
                this,
                context,
                playerId,
                videoId,
                playlistId,
                playerParameters,
                playerListener,
                videoListener,
                adListener,
                playerSetupListener,
                taskStartTime
        );
        SetupState setupState = new SetupState(request);
        int timeOutSeconds = calculateAdaptiveTimeout();
        PlayerView playerView = new PlayerView(context);
        PlayerLog.logInfo("==> Init: saved reference to newly created Player@" + playerView.hashCode());
        SetupTimeoutRetry onTimeout = new SetupTimeoutRetry(playerView, setupState);
        TimeoutTimer timeoutTimer = new TimeoutTimer(timeOutSeconds, onTimeout);
        // The timer is stored in the shared state before the countdown starts and before
        // initialization begins, so either listener callback can find and cancel it.
        setupState.timeoutTimer = timeoutTimer;
        // The countdown is posted in milliseconds, so a 7 second timeout becomes a 7000 ms delay.
        timeoutTimer.handler.postDelayed(timeoutTimer.timeoutRunnable, TimeUnit.SECONDS.toMillis(timeOutSeconds));
        PlayerLog.logInfo("==> Started Player@" + playerView.hashCode() + " setup time out countdown of: " + timeOutSeconds + " seconds.");
        ViewSetupListener internalSetupListener = new ViewSetupListener(playerView, setupState);
        // Initialization reports through the internal listener, not directly to the caller's setup
        // listener.
        playerView.initialize$sdk_release(playerId, videoId, playlistId, playerParameters, playerListener, videoListener, adListener, internalSetupListener);
    }

    // On a first attempt with recorded durations, the timeout is derived from them plus 3 seconds, capped at 12.
    private int calculateAdaptiveTimeout() {
        TimeoutTracker tracker = (TimeoutTracker) timeOutPolicy;
        int timeOutSeconds = 12;
        // Any retry, a stored timeout of -1 or an empty duration history skips the adaptive path
        // and uses 12 seconds.
        if (tracker.retryCount == 0 && tracker.timeoutSeconds != -1 && !tracker.setupDurations.isEmpty()) {
            long referenceDuration = ((Number) kotlin.collections.b_2.B0((Collection) tracker.setupDurations)).longValue();
            // Example: a reference duration of 4500 ms truncates to 4 seconds, giving 7; the
            // stored value is not capped, so a 15000 ms reference stores 18 but 12 is used.
            tracker.timeoutSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(referenceDuration) + 3;
            timeOutSeconds = Math.min(tracker.timeoutSeconds, 12);
        }
        return timeOutSeconds;
    }
}
