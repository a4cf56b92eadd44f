package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds timeout timer and callback for one player setup request.
 */
public final class SetupState {

    /**
     * Always a PlayerSetupRequest, which the setup listener casts it back to.
     */
    public final PlayerSetup callback;

    /**
     * Null until startPlayer assigns it.
     */
    public TimeoutTimer timeoutTimer;

    /**
     * Once true, a late result is only logged.
     */
    public boolean timedOut;

    public SetupState(PlayerSetupRequest callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
}
