/*
 * Restarts an active cast, installs a CastPlayerStateListener and sends a
 * RequestPlayerStateMessage; the reply continues the flow in retrieveVideoMetadata.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.webview.WebViewController
import com.dailymotion.player.android.sdk.webview.bridge.RequestPlayerStateMessage

internal fun startPlayerStateListening(
    session: CastSessionController,
    webView: WebViewController,
    logTag: String,
    listener: CastListener
) {
    if (session.isCastActive()) session.requestCastRestart(webView)

    PlayerLog.logInfo("==> [$logTag] Retrieving player state ... ")
    val playerStateListener = CastPlayerStateListener(logTag, session, listener, webView)
    // Set before sending, so the listener is in place when the reply arrives.
    webView.playerStateListener = playerStateListener
    webView.bridge.send(RequestPlayerStateMessage())
}
