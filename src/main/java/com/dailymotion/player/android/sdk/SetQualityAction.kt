/*
 * Passes a quality string to the player WebView's setQuality, and is skipped when there is no
 * WebView.
 */
package com.dailymotion.player.android.sdk

/**
 * Sets quality.
 */
internal class SetQualityAction(
    private val playerView: PlayerView,
    private val quality: String
) : () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.run {
            setQuality(quality)
        }
    }
}
