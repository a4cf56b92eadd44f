/*
 * Adapts the web view's player-state listener interface to a PlayerView callback, passing each
 * state update straight through.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.webview.PlayerStateListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStateForwarder implements PlayerStateListener {

    public final PlayerView.PlayerStateCallback callback;

    public PlayerStateForwarder(PlayerView.PlayerStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onPlayerStateReceived(PlayerView playerView, PlayerEvent.PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        // Both arguments are checked for null first, so a null never reaches the callback.
        callback.onPlayerStateReceived(playerView, playerState);
    }
}
