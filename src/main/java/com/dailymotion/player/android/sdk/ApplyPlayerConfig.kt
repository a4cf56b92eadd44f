/*
 * Pushes a PlayerParameters object onto an already created player WebView. It runs as a
 * no-argument function: the custom config comes first, then a mute or unmute message, then the
 * scale mode, then a final bridge message. Every message goes through the controller's
 * nativeBridgeSender.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.MuteMessage
import com.dailymotion.player.android.sdk.webview.bridge.SetMutedMessage
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteMessage

/**
 * Applies player parameters to the player WebView.
 */
internal class ApplyPlayerConfig(
    private val playerView: PlayerView,
    private val parameters: PlayerParameters
) : () -> Unit {
    override fun invoke() {
        // When the view has no WebView yet, the whole block is skipped and no parameter is
        // applied.
        playerView.playerWebView?.run {
            // Apply custom config
            parameters.customConfig?.let { setCustomConfig(it) }
            
            // Apply mute parameter
            if (parameters.mute) {
                // Exactly one of the two messages is sent, so the web player gets an explicit mute
                // state instead of keeping whatever it had before.
                controller.nativeBridgeSender.send(MuteMessage())
            } else {
                controller.nativeBridgeSender.send(UnmuteMessage())
            }
            
            // Apply scale mode parameter
            setScaleMode(parameters.scaleMode.stringValue)
            
            // Apply loop parameter
            controller.nativeBridgeSender.send(SetMutedMessage(parameters.loop))
        }
    }
}
