/*
 * Receives the result of creating a Dailymotion player for one native-ad row; on failure it only
 * logs. On success it adds the player to the adapter's shared playerViews list and, once the list
 * holds more than four, destroys the oldest. It then requests the player's state through a
 * VideoTitleStateListener bound to the row, places the player view in the row's media container
 * and hides the progress bar. Finally it stores the player on the holder.
 */
package premium;

import android.view.View;
import app.camera.CommonHelpers;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import app.ui.binding.NativeAdBinding;

import logging.Logger2;

import java.util.ArrayList;

public final class PremiumPlayerSetupListener implements Dailymotion.PlayerSetupListener {
    public final PremiumAdapter fragment;
    public final DailymotionViewHolder holder;

    public PremiumPlayerSetupListener(DailymotionViewHolder dailymotionViewHolder, PremiumAdapter premiumAdapter) {
        this.fragment = premiumAdapter;
        this.holder = dailymotionViewHolder;
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupFailed(PlayerError playerError) {
        Logger2.log(5, this.fragment.logTag, "Error while creating dailymotion player: " + playerError.getMessage());
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        PremiumAdapter premiumAdapter = this.fragment;
        String tag = premiumAdapter.logTag;
        StringBuilder sb = new StringBuilder("dailymotion onPlayerSetupSuccess (");
        DailymotionViewHolder dailymotionViewHolder = this.holder;
        // The log line carries the row position followed by the adapter's selectedIndex.
        Logger2.log(5, tag, CommonHelpers.appendIntChar(sb.append(dailymotionViewHolder.getAbsoluteAdapterPosition()).append(" | "), premiumAdapter.selectedIndex, ')'));
        NativeAdBinding nativeAdBinding = dailymotionViewHolder.binding;
        // -1 is MATCH_PARENT for both width and height, so the player fills the media container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        ArrayList<PlayerView> list = premiumAdapter.playerViews;
        list.add(playerView);
        // Keep at most four players alive; release the oldest one.
        if (list.size() > 4) {
            PlayerView oldestPlayer = list.get(0);
            oldestPlayer.pause();
            oldestPlayer.destroy();
            list.remove(0);
            Logger2.log(5, premiumAdapter.logTag, "Remove playerDailymotion");
        }
        // The state result goes to a listener that holds this row's binding, not the holder.
        playerView.getState(new VideoTitleStateListener(nativeAdBinding));
        ((FrameLayout) nativeAdBinding.mediaView).addView(playerView, layoutParams);
        ((ProgressBar) nativeAdBinding.nativeAdView).setVisibility(View.GONE);
        // Set last, after the view is attached and the loader is hidden.
        dailymotionViewHolder.player = playerView;
    }
}
