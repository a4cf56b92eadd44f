/*
 * Sends a SeekMessage carrying seekTime to the web player, and does nothing when no WebView
 * exists.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.SeekMessage

/**
 * Seeks to a specific time.
 */
internal class SeekAction(
    private val playerView: PlayerView,
    private val seekTime: Long
) : () -> Unit {
    override fun invoke() {

        playerView.playerWebView?.run {
            controller.nativeBridgeSender.send(SeekMessage(seekTime))
        }
    }
}
