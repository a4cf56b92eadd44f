/*
 * Pauses its player when the received title differs from the stored video id and the adapter has a
 * current player view.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import com.dailymotion.player.android.sdk.PlayerView

class DailymotionPauseLambda(
    private val videoId: String,
    private val state: PremiumAdapter,
    private val player: PlayerView
    ) : (String) -> Unit {
    override fun invoke(pagerTitle: String) {
        if (videoId != pagerTitle && state.playerView != null) {
            player!!.pause()
        }
    }

}
