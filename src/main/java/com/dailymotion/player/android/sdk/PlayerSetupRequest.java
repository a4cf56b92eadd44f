/*
 * Carries every argument of one setup call, plus the initializer that started it, to the setup
 * listeners, which cast the stored marker back to this type.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

/**
 * Immutable request to start a player setup, with the time the setup started.
 */
public final class PlayerSetupRequest implements PlayerSetup {

    /**
     * Gives listeners access to the shared timeout policy, so they can record setup durations and
     * reset retries.
     */
    public final PlayerInitializer initializer;

    public final Context context;

    public final String playerId;

    /**
     * The video id, playlist id and the three listeners are not null-checked by the initializer
     * and may be null; context, player id, parameters and setup listener are checked.
     */
    public final String videoId;

    public final String playlistId;

    public final PlayerParameters playerParameters;

    public final PlayerListener playerListener;

    public final VideoListener videoListener;

    public final AdListener adListener;

    public final Dailymotion.PlayerSetupListener setupListener;

    /**
     * Wall-clock milliseconds from System.currentTimeMillis, later used to measure setup duration.
     */
    public final long startTimeMillis;

    public PlayerSetupRequest(
            PlayerInitializer initializer,
            Context context,
            String playerId,
            String videoId,
            String playlistId,
            PlayerParameters playerParameters,
            PlayerListener playerListener,
            VideoListener videoListener,
            AdListener adListener,
            Dailymotion.PlayerSetupListener setupListener,
            long startTimeMillis) {
        this.initializer = initializer;
        this.context = context;
        this.playerId = playerId;
        this.videoId = videoId;
        this.playlistId = playlistId;
        this.playerParameters = playerParameters;
        this.playerListener = playerListener;
        this.videoListener = videoListener;
        this.adListener = adListener;
        this.setupListener = setupListener;
        this.startTimeMillis = startTimeMillis;
    }
}
