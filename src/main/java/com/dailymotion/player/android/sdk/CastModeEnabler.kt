package com.dailymotion.player.android.sdk

/**
 * Enables Cast mode.
 */
internal class CastModeEnabler(
    private val playerView: PlayerView
) : () -> Unit {
    override fun invoke() {
        // Show the cast controls above the other children
        val containerView = playerView.containerView
        containerView.castControlsView?.let { containerView.bringChildToFront(it) }

        // Move the WebView to the bottom of the container
        val container = playerView.containerView
        // Re-adding at index 0 puts the WebView behind every other child, below the cast controls.
        container.playerWebView?.let {
            container.removeView(it)
            container.addView(it, 0)
        }
        playerView.isInCastMode.set(true)
    }
}
