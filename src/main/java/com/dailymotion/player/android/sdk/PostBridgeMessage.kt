/*
 * Sends one LoadCommand built from an event name, a value and an optional time over the WebView's
 * native bridge. Nothing is sent when there is no WebView.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.LoadCommand

internal class PostBridgeMessage(
    private val playerView: PlayerView,
    private val eventName: String,
    private val eventValue: String,
    private val eventTime: Long?
) : () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.run {
            // eventTime may be null and is passed through unchanged.
            controller.nativeBridgeSender.send(LoadCommand(eventName, eventValue, eventTime))
        }
    }
}
