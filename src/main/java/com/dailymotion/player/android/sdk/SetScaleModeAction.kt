/*
 * Passes a scale mode string to the player WebView's setScaleMode, and is skipped when there is no
 * WebView.
 */
package com.dailymotion.player.android.sdk

/**
 * Sets scale mode.
 */
internal class SetScaleModeAction(
    private val playerView: PlayerView,
    private val scaleMode: String
) : () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.run {
            setScaleMode(scaleMode)
        }
    }
}
