/*
 * Hands a custom config map to the player WebView, if there is one.
 */
package com.dailymotion.player.android.sdk

internal class SetCustomConfigAction(
    private val playerView: PlayerView,
    private val customConfig: Map<String, String>
) : () -> Unit {
    override fun invoke() {
        playerView.playerWebView?.setCustomConfig(customConfig)
    }
}
