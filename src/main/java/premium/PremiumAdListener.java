/*
 * Reacts to ad events from one Dailymotion player row by toggling that row's secondary text and
 * logging the row's adapter position under the adapter's log tag. Ad loading, start and play hide
 * the text, and ad end shows it again, so the text stays hidden for the length of the ad. Every
 * other callback only passes through to the interface's default implementations. Each instance is
 * bound to a single view holder.
 */
package premium;

import android.view.View;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import logging.Logger2;

public final class PremiumAdListener implements AdListener {
    /**
     * Only its logTag is read here, and it is shared by every listener built from the same
     * adapter.
     */
    public final PremiumAdapter fragment;
    /**
     * Supplies both the binding whose secondaryText is toggled and the position used in each log
     * line.
     */
    public final DailymotionViewHolder holder;

    public PremiumAdListener(DailymotionViewHolder dailymotionViewHolder, PremiumAdapter premiumAdapter) {
        this.fragment = premiumAdapter;
        this.holder = dailymotionViewHolder;
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdClick(PlayerView playerView) {
        // Clicks are not handled here beyond the default implementation.
        AdListener.DefaultImpls.onAdClick(this, playerView);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdCompanionsReady(PlayerView playerView) {
        AdListener.DefaultImpls.onAdCompanionsReady(this, playerView);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdDurationChange(PlayerView playerView, long duration) {
        AdListener.DefaultImpls.onAdDurationChange(this, playerView, duration);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdEnd(PlayerView playerView, PlayerEvent.AdEnd adEnd) {
        AdListener.DefaultImpls.onAdEnd(this, playerView, adEnd);
        String tag = this.fragment.logTag;
        DailymotionViewHolder dailymotionViewHolder = this.holder;
        // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder is no
        // longer bound, so a late event may log -1.
        Logger2.log(5, tag, "dailymotion onAdEnd (" + dailymotionViewHolder.getAbsoluteAdapterPosition() + ")");
        View textView = dailymotionViewHolder.binding.secondaryText;
        // Shows the secondary text again once the ad finishes.
        textView.setVisibility(View.VISIBLE);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdImpression(PlayerView playerView) {
        AdListener.DefaultImpls.onAdImpression(this, playerView);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdLoaded(PlayerView playerView, PlayerEvent.AdLoaded adLoaded) {
        // Unlike the other handled callbacks, this one does not call the default implementation
        // first, and it hides the text before logging.
        DailymotionViewHolder dailymotionViewHolder = this.holder;
        View textView = dailymotionViewHolder.binding.secondaryText;
        // The text is hidden as soon as an ad is loaded, before it plays.
        textView.setVisibility(View.GONE);
        Logger2.log(5, this.fragment.logTag, "dailymotion onAdLoaded (" + dailymotionViewHolder.getAbsoluteAdapterPosition() + ")");
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdPause(PlayerView playerView) {
        AdListener.DefaultImpls.onAdPause(this, playerView);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdPlay(PlayerView playerView) {
        AdListener.DefaultImpls.onAdPlay(this, playerView);
        String tag = this.fragment.logTag;
        DailymotionViewHolder dailymotionViewHolder = this.holder;
        Logger2.log(5, tag, "dailymotion onAdPlay (" + dailymotionViewHolder.getAbsoluteAdapterPosition() + ")");
        View textView = dailymotionViewHolder.binding.secondaryText;
        // The same hide is repeated on load, start and play, and setting GONE on a view that is
        // already gone has no visible effect.
        textView.setVisibility(View.GONE);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdStart(PlayerView playerView, String type, String position) {
        AdListener.DefaultImpls.onAdStart(this, playerView, type, position);
        String tag = this.fragment.logTag;
        DailymotionViewHolder dailymotionViewHolder = this.holder;
        Logger2.log(5, tag, "dailymotion onAdStart (" + dailymotionViewHolder.getAbsoluteAdapterPosition() + ")");
        View textView = dailymotionViewHolder.binding.secondaryText;
        textView.setVisibility(View.GONE);
    }

    @Override // com.dailymotion.player.android.sdk.listeners.AdListener
    public final void onAdTimeChange(PlayerView playerView, double d) {
        // Progress ticks are ignored, so the text does not change during the ad.
        AdListener.DefaultImpls.onAdTimeChange(this, playerView, d);
    }
}
