/*
 * Mirrors Media3 playback state changes onto the detail views of the activity's binding. Idle (1)
 * and buffering (2) show the loader, ready (3) hides it, ended (4) shows the watch-again panel,
 * and any other value changes nothing.
 */
package app.addetails.ui;

import android.view.View;

import androidx.media3.common.Player;

import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity;

import app.ui.binding.RelativeLayoutBinding;
import app.ui.binding.VideoMissionBinding;

public final class AdPlayerListener implements Player.Listener {
    public final AdDetailsActivity activity;

    public AdPlayerListener(AdDetailsActivity adDetailsActivity) {
        this.activity = adDetailsActivity;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        // The binding is read again on every callback rather than kept, and is cast to
        // RelativeLayoutBinding to reach includedDetail.
        VideoMissionBinding videoMissionBinding = ((RelativeLayoutBinding) this.activity.getBinding()).includedDetail;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    // Reaching the end touches only the watch-again panel; no state here hides
                    // that panel again or changes the loader.
                    if (i == 4) {
                        View llWatchAgain = videoMissionBinding.llWatchAgain;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llWatchAgain, "llWatchAgain");
                        llWatchAgain.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                View pbLoader = videoMissionBinding.pbLoader;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
                pbLoader.setVisibility(View.GONE);
                return;
            }
            View pbLoader2 = videoMissionBinding.pbLoader;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader2, "pbLoader");
            pbLoader2.setVisibility(View.VISIBLE);
            return;
        }
        View pbLoader3 = videoMissionBinding.pbLoader;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader3, "pbLoader");
        pbLoader3.setVisibility(View.VISIBLE);
    }

}
