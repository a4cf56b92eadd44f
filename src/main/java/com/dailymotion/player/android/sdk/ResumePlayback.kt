/*
 * Resumes a paused ad, bringing the ad container to the front first. It then sends CastInitMessage
 * to the web player whether or not an ad was resumed.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.CastInitMessage

/**
 * Resumes ads and playback.
 */
internal class ResumePlayback(
    private val playerView: PlayerView
) : () -> Unit {
    override fun invoke() {
        // Resume ads
        if (playerView.imaWrapper?.isContentPaused == true) {
            playerView.imaWrapper?.apply {
                if (isContentPaused) {
                    // The container is brought forward before resume so that it is on top when the
                    // ad restarts; if either reference yields null, that step is skipped.
                    playerViewRef.get()?.bringAdContainerToFrontIfNeeded()
                    adContainerRef.get()?.resume()
                }
            }

        }

        // Tell WebView to continue media
        playerView.playerWebView?.let {
            it.controller.nativeBridgeSender.send(CastInitMessage())
        }
    }
}
