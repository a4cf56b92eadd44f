package premium

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dailymotion.player.android.sdk.PlayerView
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter
import databinding.ItemDailymotionBinding
import logging.Logger
import org.koin.android.ext.android.inject
import app.prefs.SessionPreferences

class DailymotionViewHolder(
    val adapter: PremiumAdapter,
    val binding: ItemDailymotionBinding
) : RecyclerView.ViewHolder(binding.root) {

    var player: PlayerView? = null

    var paused = false

    var ad: PremiumAd? = null

    val context: Context = binding.root.context

    /**
     * Resolved lazily from the activity's Koin scope on first use.
     */
    private val lazyDependency: SessionPreferences by adapter.activity.inject()

    fun onAttach() {
        paused = false

        Logger.log(5, adapter.tag, "dailymotion attach: $absoluteAdapterPosition")

        // Throws ClassCastException if the adapter's activity is not MainActivity.
        val mainActivity = adapter.activity as MainActivity

        // Playback resumes only while the Earn tab is current; otherwise the resume overlay stays
        // visible.
        if (mainActivity.currentFragment is EarnFragment) {
            player?.play()

            binding.llResume.visibility = View.GONE
        }
    }

    fun callDetach() {
        Logger.log(5, adapter.tag, "dailymotion detach: $absoluteAdapterPosition")

        paused = true
        player?.pause()

        Logger.log(5, adapter.tag, "dailymotion detach: ${adapter.playerViews.isNotEmpty()}|${adapter.playerView}")

        // Pauses every player the adapter holds as well as this one, so no other item keeps
        // playing.
        if (adapter.playerViews.isNotEmpty() || adapter.playerView != null) {
            adapter.playerViews.map { player ->
                player.pause()
            }

            adapter.playerView?.pause()
        }

        binding.llResume.visibility = View.VISIBLE
    }

    companion object {
        // asks the player for its current state and hands it to the callback
        @JvmStatic
        fun PlayerView.requestState(callback: (Any?) -> Unit) {
            // Wraps the Kotlin lambda so it can be passed to getState.
            getState(PlayerStateCallback(callback))
        }
    }
}
