/*
 * Handles Dailymotion player events for one holder, using state shared in the PremiumAdapter:
 * selectedIndex, playerView, playerViews, lastViewHolder and the host activity. On play it
 * registers callbacks on every known player and hides the holder's overlay views when this holder
 * is selected on the earn screen. Only the selected holder's player is recorded as the current
 * one. While a video plays, the holder's paused flag forces a pause; at start, a holder that is
 * not selected pauses its own player.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import logging.Logger2
import premium.DailymotionViewHolder

class DailymotionVideoListener(
    private val holder: DailymotionViewHolder,
    private val state: PremiumAdapter
    ) : VideoListener{
    override fun onVideoPause(playerView: PlayerView) {
    }

    override fun onVideoPlay(playerView: PlayerView) {
        super.onVideoPlay(playerView)
        // Every player in playerViews gets a DailymotionOnPlayLambda; map is used only for this
        // side effect and its result is discarded.
        state.playerViews.map { player -> holder.observeState(player, DailymotionOnPlayLambda(state, holder, player)) }
        val binding = holder.binding
        val activity = state.activity
        // This cast throws if the adapter's activity is not a MainActivity.
        val mainActivity = activity as MainActivity
        var fragment: Fragment? = mainActivity.currentFragment

        // The overlay is hidden only when the earn screen is showing, the last bound holder is a
        // Dailymotion one and this holder is at the selected position, for example position 3 with
        // selectedIndex 3.
        if (fragment is EarnFragment && state.lastViewHolder is DailymotionViewHolder && holder.absoluteAdapterPosition== state.selectedIndex) {
            binding.containerView.visibility = View.GONE
            binding.linearRoot.visibility = View.GONE
        } else {
            state.playerViews.map {
                    player -> holder.observeState(player, DailymotionResumeLambda(state, holder, player))
            }
        }

        // The other lambdas check this current playerView for null before acting.
        if (state.selectedIndex == holder.absoluteAdapterPosition) {
            state.playerView = playerView
        }
    }

    override fun onVideoPlaying(playerView: PlayerView) {
        Logger2.log(Log.WARN,state.logTag,"dailymotion onVideoPlaying (${holder.absoluteAdapterPosition} | ${state.selectedIndex}) | ${holder.paused}")
        // The paused flag overrides playback, so a video that starts playing while flagged is
        // paused again at once.
        if (holder.paused) {
            playerView.pause()
        }
    }

    override fun onVideoStart(playerView: PlayerView) {
        super.onVideoStart(playerView)
        val binding = holder.binding

        val activity = state.activity
        val mainActivity = activity as MainActivity
        var fragment: Fragment? = mainActivity.currentFragment

        Logger2.log(Log.WARN,state.logTag,"dailymotion onVideoStart (${holder.absoluteAdapterPosition} | ${state.selectedIndex})")

        // In the labelled run, the else branch leaves only the block through return@start, and the
        // selected case returns from onVideoStart; both paths end the method here.
        run start@ {
            if (fragment is EarnFragment && state.lastViewHolder is DailymotionViewHolder && holder.absoluteAdapterPosition == state.selectedIndex) {
                binding.containerView.visibility = View.GONE
                binding.linearRoot.visibility = View.GONE
            } else {
                holder.player?.pause()
                return@start
            }
            return
        }
    }
}
