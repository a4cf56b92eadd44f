/*
 * Handles the player state reply requested while a cast starts. It logs the success and passes the
 * state to retrieveVideoMetadata on a new coroutine, together with the session, listener and web
 * view it was built with and the player view it receives.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.PlayerStateListener
import com.dailymotion.player.android.sdk.webview.WebViewController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CastPlayerStateListener(
    private val logTag: String,
    private val session: CastSessionController,
    private val listener: CastListener,
    private val webView: WebViewController
) : PlayerStateListener {
    override fun onPlayerStateReceived(
        playerView: PlayerView,
        playerState: PlayerEvent.PlayerState
    ) {
        PlayerLog.logInfo("==> [$logTag] Retrieving player state SUCCESS")
        // IO is used because retrieveVideoMetadata makes a blocking HTTP request, and this
        // callback returns without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            retrieveVideoMetadata(session, playerState, logTag, listener, playerView, webView)
        }
    }
}
