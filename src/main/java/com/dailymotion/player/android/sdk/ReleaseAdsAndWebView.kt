package com.dailymotion.player.android.sdk

/**
 * Releases ads and WebView resources.
 */
internal class ReleaseAdsAndWebView(
    private val playerView: PlayerView
) : () -> Unit {
    override fun invoke() {
        // Pause ads if playing.
        if (playerView.imaWrapper?.isContentPaused == true) {
            playerView.imaWrapper?.pauseAdContainer()

        }
        // Release WebView resources
        playerView.playerWebView?.controller?.release()
    }
}
