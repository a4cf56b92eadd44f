/*
 * Mirrors one video row's ExoPlayer state onto two views, the loader spinner and the watch-again
 * row, and logs each state change and error under the adapter's log tag. The click listener hides
 * the watch-again row when a replay starts, and this listener shows it again at the end.
 */
package premium;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import app.helpers.EventHelpers;

import logging.Logger2;

import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

/**
 * Listens to one video row's player: playback state and errors. The other callbacks keep the
 * interface's empty defaults.
 */
public final class PremiumPlayerEventListener implements Player.Listener {
    public final PremiumAdapter fragment;
    public final PremiumVideoViewHolder holder;

    public PremiumPlayerEventListener(PremiumAdapter premiumAdapter, PremiumVideoViewHolder premiumVideoViewHolder) {
        this.fragment = premiumAdapter;
        this.holder = premiumVideoViewHolder;
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        Logger2.log(3, this.fragment.logTag, EventHelpers.concatWithInt("onPlaybackStateChanged: ", i));
        PremiumVideoViewHolder premiumVideoViewHolder = this.holder;
        View view = premiumVideoViewHolder.binding.pbLoader;
        // The loader shows for states 1 and 2; "watch again" only for state 4.
        boolean loading = true;
        // States 1 and 2 are Player.STATE_IDLE and Player.STATE_BUFFERING, so the loader also
        // shows while the player is idle. STATE_READY (3) and STATE_ENDED (4) hide it.
        if (!(i == 1 || i == 2)) {
            loading = false;
        }
        view.setVisibility(loading ? View.VISIBLE : View.GONE);
        View watchAgainLayout = premiumVideoViewHolder.binding.llWatchAgain;
        // Only STATE_ENDED shows the row. After a replay the player reports state 2, which hides
        // it again.
        watchAgainLayout.setVisibility(i != 4 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPlayerError(PlaybackException exoPlaybackException) {
        // Errors are only logged, so the loader and watch-again row keep whatever visibility they
        // last had.
        Logger2.log(3, this.fragment.logTag, "onPlayerError: " + exoPlaybackException.getMessage());
    }
}
