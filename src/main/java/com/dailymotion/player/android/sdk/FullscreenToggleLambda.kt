/*
 * Returns a callback that sends a fullscreen_toggle_requested JSON event through the web view
 * controller, and does nothing if either is null.
 */
package com.dailymotion.player.android.sdk

import org.json.JSONObject

@Suppress("FunctionName")
internal fun FullscreenToggleLambda(playerView: PlayerView): () -> Unit {
    return {
        playerView.playerWebView?.controller?.send(
            JSONObject().apply {
                put("event", "fullscreen_toggle_requested")
            }.toString()
        )
    }
}
