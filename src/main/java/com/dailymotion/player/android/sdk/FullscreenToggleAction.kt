/*
 * Asks the web player to change fullscreen. The wanted state is compared with the controller's
 * current one. Only when they differ, the target orientation is stored in the shared
 * FullscreenState and a raw fullscreen_toggle_requested event is sent.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState
import org.json.JSONObject

/**
 * Toggles fullscreen.
 */
internal class FullscreenToggleAction(
    private val playerView: PlayerView,
    private val fullscreen: Boolean,
    private val orientation: Orientation
) : () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.run {
            // If fullscreen state is same, do nothing
            if (controller.isFullscreen == fullscreen) {
                // This returns from invoke itself. For example, fullscreen=true while the
                // controller is already fullscreen sends nothing and leaves FullscreenState
                // untouched.
                return
            }

            // The orientation is stored before the event goes out.
            FullscreenState.fullscreenMode = orientation
            playerView.playerWebView?.controller?.let { webViewController ->
                val payload = JSONObject()
                    .put("event", "fullscreen_toggle_requested")
                    .toString()
                webViewController.sendRaw(payload)
            }
        }
    }
}
