/*
 * Declares optional callbacks for player-level events such as start, end, errors, fullscreen,
 * scale mode, volume and video change. Each default method forwards to a same-named empty static
 * in DefaultImpls. Implementers override only what they need, and events they do not handle do
 * nothing.
 */
package com.dailymotion.player.android.sdk.listeners;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.Keep2;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

@Keep2
public interface PlayerListener {

    /**
     * Empty static bodies behind the defaults; each takes the listener as its first parameter.
     */
    public static final class DefaultImpls {
        public static void onFullscreenExit(PlayerListener playerListener, PlayerView playerView) {
        }

        /**
         * The only callback here that receives a DialogFragment instead of the player view.
         */
        public static void onFullscreenRequested(PlayerListener playerListener, DialogFragment playerDialogFragment) {
        }

        public static void onPlayerCriticalPathReady(PlayerListener playerListener, PlayerView playerView) {
        }

        public static void onPlayerEnd(PlayerListener playerListener, PlayerView playerView) {
        }

        /**
         * Gets the PlayerError object unchanged; the default ignores it, so an implementer that
         * does not override this sees no errors.
         */
        public static void onPlayerError(PlayerListener playerListener, PlayerView playerView, PlayerError error) {
        }

        public static void onPlayerPlaybackPermission(PlayerListener playerListener, PlayerView playerView, PlayerEvent.PlaybackPermission event) {
        }

        public static void onPlayerScaleModeChange(PlayerListener playerListener, PlayerView playerView, String scaleMode) {
        }

        public static void onPlayerStart(PlayerListener playerListener, PlayerView playerView) {
        }

        public static void onPlayerVideoChange(PlayerListener playerListener, PlayerView playerView, PlayerEvent.VideoChange event) {
        }

        /**
         * Volume and the muted flag arrive as separate arguments.
         */
        public static void onPlayerVolumeChange(PlayerListener playerListener, PlayerView playerView, long volume, boolean muted) {
        }
    }

    default void onFullscreenExit(PlayerView playerView) {
        DefaultImpls.onFullscreenExit(this, playerView);
    }

    /**
     * Overriding this is the only way to receive the dialog fragment; the default drops it.
     */
    default void onFullscreenRequested(DialogFragment playerDialogFragment) {
        DefaultImpls.onFullscreenRequested(this, playerDialogFragment);
    }

    default void onPlayerCriticalPathReady(PlayerView playerView) {
        DefaultImpls.onPlayerCriticalPathReady(this, playerView);
    }

    default void onPlayerEnd(PlayerView playerView) {
        DefaultImpls.onPlayerEnd(this, playerView);
    }

    default void onPlayerError(PlayerView playerView, PlayerError error) {
        DefaultImpls.onPlayerError(this, playerView, error);
    }

    /**
     * The permission event is passed whole, like the video change event in onPlayerVideoChange.
     */
    default void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission event) {
        DefaultImpls.onPlayerPlaybackPermission(this, playerView, event);
    }

    default void onPlayerScaleModeChange(PlayerView playerView, String scaleMode) {
        DefaultImpls.onPlayerScaleModeChange(this, playerView, scaleMode);
    }

    default void onPlayerStart(PlayerView playerView) {
        DefaultImpls.onPlayerStart(this, playerView);
    }

    default void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange event) {
        DefaultImpls.onPlayerVideoChange(this, playerView, event);
    }

    default void onPlayerVolumeChange(PlayerView playerView, long volume, boolean muted) {
        DefaultImpls.onPlayerVolumeChange(this, playerView, volume, muted);
    }
}
