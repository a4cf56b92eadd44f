/*
 * Decides whether its player keeps running when a string arrives. A different string pauses it
 * when a current player view exists; the same string pauses it only if the holder is flagged
 * paused.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import com.dailymotion.player.android.sdk.PlayerView
import premium.DailymotionViewHolder

class DailymotionVideoPlayLambda(
    private val videoId: String,
    private val state: PremiumAdapter,
    private val player: PlayerView,
    private val b : DailymotionViewHolder
    ) : (String) -> Unit {
    override fun invoke(p1: String) {

        if(videoId==p1 || state.playerView ==null){
            if(videoId==p1 && b.paused){
                player!!.pause()
            }
        }
        else {
            player!!.pause()
        }
    }

}
