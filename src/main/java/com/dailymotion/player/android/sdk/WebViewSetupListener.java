/*
 * Bridges JavaScript player initialization to the outer setup listener, finishing the player
 * view's wiring before success is reported, so the caller gets a view that is already marked ready
 * and registered.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.webview.PlayerWebView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for PlayerWebView JS initialization success/failure.
 * Marks the web view ready, registers it and enters cast mode when casting,
 * then forwards success/failure to setupListener.
 */
public final class WebViewSetupListener implements Dailymotion.PlayerSetupListener {

    public final PlayerView playerView;

    public final PlayerParameters playerParameters;

    public final PlayerWebView playerWebView;

    public final Dailymotion.PlayerSetupListener setupListener;

    public WebViewSetupListener(
        PlayerView playerView,
        PlayerParameters playerParameters,
        PlayerWebView playerWebView,
        Dailymotion.PlayerSetupListener setupListener
    ) {
        this.playerView = playerView;
        this.playerParameters = playerParameters;
        this.playerWebView = playerWebView;
        this.setupListener = setupListener;
    }

    @Override
    public final void onPlayerSetupSuccess(PlayerView player) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.playerView.isPlayerWebViewReady.set(true);
        // This is a class-level field, so the orientation from the latest successful setup applies
        // to every player.
        FullscreenConfig.defaultOrientation = playerParameters.getDefaultFullscreenOrientation();
        this.playerView.registerPlayerWebView$sdk_release(playerWebView);
        // Cast mode is entered only when a cast session is already active at the moment setup
        // succeeds.
        if (this.playerView.castWrapper.isCastSessionActive()) {
            this.playerView.enterCastMode$sdk_release();
        }
        // Success reports this listener's own player view, not the argument it received.
        setupListener.onPlayerSetupSuccess(this.playerView);
    }

    @Override
    public final void onPlayerSetupFailed(PlayerError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Error level is in the default enabled set, so this message is printed.
        PlayerLog.logError("Error during JS Player initialization: " + error.getMessage());
        setupListener.onPlayerSetupFailed(error);
    }
}
