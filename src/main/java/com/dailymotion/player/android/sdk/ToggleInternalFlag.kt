package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.ForceRedrawMessage

/**
 * Toggles the fullscreen flag of the controller and notifies the player.
 */
internal class ToggleInternalFlag(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.run {
            // Flips the flag without checking it first, so two calls restore it; each flip sends a
            // redraw.
            controller.isFullscreen = !controller.isFullscreen
            controller.nativeBridgeSender.send(ForceRedrawMessage())
        }
    }
}
