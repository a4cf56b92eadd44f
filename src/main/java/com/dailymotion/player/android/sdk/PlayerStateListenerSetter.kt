/*
 * Installs a state callback and asks the web player for its current state. The callback is wrapped
 * in a PlayerStateForwarder and set on the controller before RequestPlayerStateMessage is sent.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.RequestPlayerStateMessage

/**
 * Sets up player state listener.
 */
internal class PlayerStateListenerSetter(
    private val playerView: PlayerView,
    private val stateCallback: PlayerView.PlayerStateCallback
) : () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.run {
            val forwarder = PlayerStateForwarder(stateCallback)
            // This replaces any earlier listener, and it is set before the request so the reply
            // has a listener to reach.
            controller.playerStateListener = forwarder
            controller.nativeBridgeSender.send(RequestPlayerStateMessage())
        }
    }
}
