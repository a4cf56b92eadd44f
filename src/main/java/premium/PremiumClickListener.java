/*
 * Handles taps on a video-mission row, and the action id fixed at construction picks the branch.
 * Id 0 formats the ad's share value into a string resource and hands it to the shared text helper.
 * Any other id rewinds the row's ExoPlayer to the start and resumes it. It works with the player
 * event listener, which shows the watch-again row again once playback ends.
 */
package premium;

import android.content.Context;
import android.view.View;

import app.ui.binding.VideoMissionBinding;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.common.AppUtils;

import androidx.media3.exoplayer.ExoPlayer;

public final class PremiumClickListener implements View.OnClickListener {
    /**
     * Only 0 is treated specially, so ids such as 1 or 7 both replay.
     */
    public final int actionId;
    public final VideoMissionBinding binding;
    public final PremiumVideoViewHolder holder;

    public PremiumClickListener(VideoMissionBinding videoMissionBinding, PremiumVideoViewHolder premiumVideoViewHolder, int i) {
        this.actionId = i;
        this.binding = videoMissionBinding;
        this.holder = premiumVideoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 shares the ad; any other id restarts playback.
        switch (this.actionId) {
            case 0:
                VideoMissionBinding videoMissionBinding = this.binding;
                PremiumVideoViewHolder premiumVideoViewHolder = this.holder;
                // The ad's share value is passed as the single format argument of
                // text_share_ad_mission.
                String string = videoMissionBinding.getRoot().getContext().getString(R.string.text_share_ad_mission, premiumVideoViewHolder.getAd().getShare());
                Context context = premiumVideoViewHolder.getContext();
                AppUtils.shareText(context, string, null);
                return;
            default:
                VideoMissionBinding videoMissionBinding2 = this.binding;
                PremiumVideoViewHolder premiumVideoViewHolder2 = this.holder;
                View watchAgainLayout = videoMissionBinding2.llWatchAgain;
                // Hiding the row first keeps it from lingering. The playback listener
                // shows it again when playback reaches state 4.
                watchAgainLayout.setVisibility(View.GONE);
                ExoPlayer basePlayer = premiumVideoViewHolder2.getPlayer();
                // Seeking alone would leave a paused player stopped. The following
                // setPlayWhenReady(true) starts playback as soon as the rewound media is ready.
                basePlayer.seekTo(0L);
                ExoPlayer exoPlayer = premiumVideoViewHolder2.getPlayer();
                exoPlayer.setPlayWhenReady(true);
                return;
        }
    }
}
