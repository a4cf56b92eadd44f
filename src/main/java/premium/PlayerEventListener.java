/*
 * Receives Dailymotion player callbacks for one video row of the premium list. Every callback
 * first runs the SDK interface's default behaviour, and only two add work. Player start logs the
 * row's position next to the adapter's selected index. Critical-path-ready starts playback unless
 * the holder is flagged as paused.
 */
package premium;

import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

public final class PlayerEventListener implements PlayerListener {
    public final PremiumAdapter fragment;
    /**
     * The row whose paused flag decides autoplay and whose position is logged.
     */
    public final DailymotionViewHolder holder;

    public PlayerEventListener(DailymotionViewHolder holder, PremiumAdapter fragment) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onFullscreenExit(PlayerView playerView) {
        // DefaultImpls holds the Kotlin interface's default bodies, so pass-through methods like
        // this one keep the SDK's own handling.
        PlayerListener.DefaultImpls.onFullscreenExit(this, playerView);
    }

    @Override
    public void onFullscreenRequested(DialogFragment fragment) {
        PlayerListener.DefaultImpls.onFullscreenRequested(this, fragment);
    }

    @Override
    public void onPlayerEnd(PlayerView playerView) {
        PlayerListener.DefaultImpls.onPlayerEnd(this, playerView);
    }

    @Override
    public void onPlayerError(PlayerView playerView, PlayerError error) {
        PlayerListener.DefaultImpls.onPlayerError(this, playerView, error);
    }

    @Override
    public void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission permission) {
        PlayerListener.DefaultImpls.onPlayerPlaybackPermission(this, playerView, permission);
    }

    @Override
    public void onPlayerScaleModeChange(PlayerView playerView, String mode) {
        PlayerListener.DefaultImpls.onPlayerScaleModeChange(this, playerView, mode);
    }

    @Override
    public void onPlayerStart(PlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        PlayerListener.DefaultImpls.onPlayerStart(this, playerView);
        PremiumAdapter fragment = this.fragment;
        // Logged at level 5 under the adapter's tag; row 3 with index 1 selected reads
        // "dailymotion onPlayerStart (3 | 1)", and a detached holder reports -1.
        Logger2.log(5, fragment.logTag, "dailymotion " + ("onPlayerStart (" + holder.getAbsoluteAdapterPosition() + " | " + fragment.selectedIndex + ')'));
    }

    @Override
    public void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange) {
        PlayerListener.DefaultImpls.onPlayerVideoChange(this, playerView, videoChange);
    }

    @Override
    public void onPlayerVolumeChange(PlayerView playerView, long volume, boolean muted) {
        PlayerListener.DefaultImpls.onPlayerVolumeChange(this, playerView, volume, muted);
    }

    @Override
    public void onPlayerCriticalPathReady(PlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "playerView");
        PlayerListener.DefaultImpls.onPlayerCriticalPathReady(this, playerView);
        // The paused flag is read at the moment the player becomes ready, not when this listener
        // was created.
        if (!holder.paused) {
            playerView.play();
        }
    }
}
