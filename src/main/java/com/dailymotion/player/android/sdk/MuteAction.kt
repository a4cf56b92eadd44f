/*
 * Applies a mute or unmute request to both ad playback and the WebView video. When the IMA wrapper
 * reports that content is paused, the ad container is muted or unmuted. The matching bridge
 * message is then sent to the WebView on its own, whether or not an ad was handled.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.MuteMessage
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteMessage

/**
 * muted picks the branch: true mutes, false unmutes.
 */
internal class MuteAction(
    private val playerView: PlayerView,
    private val muted: Boolean
) : () -> Unit {
    override fun invoke() {
        if (muted) {
            // Mute ads if playing.
            if (playerView.imaWrapper?.isContentPaused == true) {
                playerView.imaWrapper?.apply {
                    if (isContentPaused) {
                        // When adContainerRef yields null, the ad mute is skipped and only the
                        // WebView message below is sent.
                        adContainerRef.get()?.mute()
                    }
                }
            }

            // Mute WebView video.
            playerView.playerWebView?.run {
                controller.nativeBridgeSender.send(MuteMessage())
            }
        } else {
            // Unmute ads
            if (playerView.imaWrapper?.isContentPaused == true) {
                playerView.imaWrapper?.apply {
                    if (isContentPaused) {
                        // As in the mute branch, a null ad container simply skips the ad step.
                        adContainerRef.get()?.unMute()
                    }
                }
            }

            // Unmute WebView video.
            playerView.playerWebView?.run {
                controller.nativeBridgeSender.send(UnmuteMessage())
            }
        }
    }
}
