/*
 * Binds one premium video mission row to an ExoPlayer. It pauses the player behind a resume
 * overlay and restarts it only while the main activity shows the earn screen. The player and ad
 * are assigned after construction. The player must be set before either playback method runs,
 * since both read it directly.
 */
package premium

import ads.AdManager
import androidx.media3.exoplayer.ExoPlayer
import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VideoMissionBinding
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.EarnFragment
import com.garnevio.cashtree.ui.main.earn.premium.VideoAdManagerProvider
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter
import kotlin.LazyThreadSafetyMode

class PremiumVideoViewHolder(
    val adapter: PremiumAdapter,
    @JvmField val binding: VideoMissionBinding
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context

    /**
     * Created once on first access, under a lock, from the adapter's activity.
     */
    val dependency: Lazy<AdManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, VideoAdManagerProvider(adapter.activity))

    lateinit var player: ExoPlayer

    lateinit var ad: PremiumAd

    val playerListener: PremiumPlayerEventListener = PremiumPlayerEventListener(adapter, this)

    fun resumePlayback() {
        // On any other screen the player stays paused and the overlay stays shown. An activity
        // that is not a MainActivity makes the cast throw.
        if ((adapter.activity as MainActivity).currentFragment is EarnFragment) {
            // 3 and 4 are the player's ready and ended states
            when (player.playbackState) {
                3 -> {
                    // Ready means the content is buffered, so the loader can be hidden at once.
                    binding.pbLoader.isGone = true
                }
                4 -> {
                    // An ended video rewinds to the start, so resuming replays it rather than
                    // staying finished.
                    player.seekTo(0L)
                }
            }
            player.setPlayWhenReady(true)
            player.setPlayWhenReady(true)
            binding.llResume.isGone = true
        }
    }

    fun showResume() {
        binding.llResume.isVisible = true
        // Pauses without releasing the player, so resumePlayback continues from the same position.
        player.setPlayWhenReady(false)
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
