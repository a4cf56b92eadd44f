/*
 * Leaves Cast mode by raising the player WebView above its siblings in the container and clearing
 * the view's cast flag.
 */
package com.dailymotion.player.android.sdk

/**
 * Disables Cast mode.
 */
internal class CastModeDisabler(
    private val playerView: PlayerView
) : () -> Unit {
    override fun invoke() {
        val containerView = playerView.containerView
        containerView.playerWebView?.let { containerView.bringChildToFront(it) }
        // The flag is cleared even when there is no WebView to move.
        playerView.isInCastMode.set(false)
    }
}
