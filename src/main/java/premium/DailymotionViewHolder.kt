/*
 * A RecyclerView holder for a Dailymotion player row in the premium list. onAttach resumes this
 * row's player and hides the overlay row, but only while the main activity shows EarnFragment.
 * onDetach pauses this player and every player the adapter keeps, then shows the overlay again.
 * The paused flag records which of the two ran last, and the ad manager is built lazily from the
 * adapter's activity.
 */
package premium

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import app.ui.binding.NativeAdBinding
import com.dailymotion.player.android.sdk.PlayerView
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import com.garnevio.cashtree.ui.main.earn.premium.DailymotionAdManagerProvider
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter
import logging.Logger2

class DailymotionViewHolder(
    val adapter: PremiumAdapter,
    @JvmField val binding: NativeAdBinding
) : RecyclerView.ViewHolder(binding.root) {

    @JvmField
    var player: PlayerView? = null

    @JvmField
    var paused = false

    lateinit var ad: PremiumAd

    val context: Context = binding.root.context

    /**
     * SYNCHRONIZED makes the provider run at most once, even when two threads read the value for
     * the first time together.
     */
    val lazyDependency: Lazy<AdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DailymotionAdManagerProvider(adapter.activity))
    val dependency get() = lazyDependency

    fun onAttach() {
        paused = false

        Logger2.log(5, adapter.logTag, "dailymotion attach: $absoluteAdapterPosition")

        // The cast requires the adapter's activity to be a MainActivity; any other activity throws
        // ClassCastException here.
        val mainActivity = adapter.activity as MainActivity

        if (mainActivity.currentFragment is EarnFragment) {
            player?.play()

            binding.linearRoot.visibility = View.GONE
        }
    }

    fun onDetach() {
        Logger2.log(5, adapter.logTag, "dailymotion detach: $absoluteAdapterPosition")

        paused = true
        player?.pause()

        Logger2.log(5, adapter.logTag, "dailymotion detach: ${adapter.playerViews.isNotEmpty()}|${adapter.playerView}")

        // All of the adapter's players are paused, not only this row's, so no other row keeps
        // playing once this one leaves the screen.
        if (adapter.playerViews.isNotEmpty() || adapter.playerView != null) {
            adapter.playerViews.map { player ->
                player.pause()
            }

            adapter.playerView?.pause()
        }

        binding.linearRoot.visibility = View.VISIBLE
    }

    // reports the id of the video that player holds
    fun observeState(player: PlayerView, callback: (String) -> Unit) {
        player.requestState { videoId -> callback(videoId.toString()) }
    }

    companion object {
        // asks the player for its current state and hands it to the callback
        @JvmStatic
        fun PlayerView.requestState(callback: (Any?) -> Unit) {
            getState(VideoIdStateListener(callback))
        }
    }
}
