/*
 * Callback taking a string. When the adapter has a current player view, it registers a
 * DailymotionVideoPlayLambda for that string through observeState; otherwise it does nothing.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import com.dailymotion.player.android.sdk.PlayerView
import premium.DailymotionViewHolder

class DailymotionOnPlayLambda(
    private val state: PremiumAdapter,
    private val b : DailymotionViewHolder,
    private val player: PlayerView
    ) : (String) -> Unit {
    override fun invoke(p1: String) {
       state.playerView?.let {
           val dl =
               DailymotionVideoPlayLambda(p1, state, player, b)

           b.observeState(it,dl)
       }
    }

}
