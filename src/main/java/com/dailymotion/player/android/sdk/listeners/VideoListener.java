/*
 * Declares optional callbacks for video playback events, including start, play, pause, buffering,
 * seeking, progress, end, duration, quality and subtitle changes. Each default method forwards to
 * a same-named empty static in DefaultImpls. Implementers override only the events they need, and
 * the rest do nothing. Times, positions and durations are passed as long values; quality and
 * subtitle lists arrive as List<String>.
 */
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.Keep2;

import java.util.List;

@Keep2
public interface VideoListener {

    /**
     * Empty static bodies behind the defaults; each takes the listener as its first argument.
     */
    public static final class DefaultImpls {
        public static void onVideoBuffering(VideoListener videoListener, PlayerView playerView) {
        }

        public static void onVideoDurationChange(VideoListener videoListener, PlayerView playerEvent, long duration) {
        }

        public static void onVideoEnd(VideoListener videoListener, PlayerView playerView) {
        }

        public static void onVideoPause(VideoListener videoListener, PlayerView playerView) {
        }

        public static void onVideoPlay(VideoListener videoListener, PlayerView playerView) {
        }

        public static void onVideoPlaying(VideoListener videoListener, PlayerView playerView) {
        }

        public static void onVideoProgress(VideoListener videoListener, PlayerView playerEvent, long time) {
        }

        /**
         * Receives the full list of available qualities; the selected one arrives separately, as a
         * single string, through onVideoQualityChange.
         */
        public static void onVideoQualitiesReady(VideoListener videoListener, PlayerView playerView, List<String> qualityList) {
        }

        public static void onVideoQualityChange(VideoListener videoListener, PlayerView playerView, String quality) {
        }

        /**
         * The seek callbacks here call this value position, while the interface defaults call it
         * time; both are the same long.
         */
        public static void onVideoSeekEnd(VideoListener videoListener, PlayerView playerView, long position) {
        }

        public static void onVideoSeekStart(VideoListener videoListener, PlayerView playerView, long position) {
        }

        public static void onVideoStart(VideoListener videoListener, PlayerView playerView) {
        }

        public static void onVideoSubtitlesChange(VideoListener videoListener, PlayerView playerView, String subtitle) {
        }

        /**
         * As with qualities, subtitles arrive here as a whole list and as a single string in
         * onVideoSubtitlesChange.
         */
        public static void onVideoSubtitlesReady(VideoListener videoListener, PlayerView playerView, List<String> subtitleList) {
        }

        public static void onVideoTimeChange(VideoListener videoListener, PlayerView playerView, long time) {
        }
    }

    /**
     * Overriding one default leaves every other callback as a no-op.
     */
    default void onVideoBuffering(PlayerView playerView) {
        DefaultImpls.onVideoBuffering(this, playerView);
    }

    default void onVideoDurationChange(PlayerView playerView, long duration) {
        DefaultImpls.onVideoDurationChange(this, playerView, duration);
    }

    default void onVideoEnd(PlayerView playerView) {
        DefaultImpls.onVideoEnd(this, playerView);
    }

    default void onVideoPause(PlayerView playerView) {
        DefaultImpls.onVideoPause(this, playerView);
    }

    default void onVideoPlay(PlayerView playerView) {
        DefaultImpls.onVideoPlay(this, playerView);
    }

    default void onVideoPlaying(PlayerView playerView) {
        DefaultImpls.onVideoPlaying(this, playerView);
    }

    /**
     * Progress and time change both carry a long time; the code tells them apart only by name.
     */
    default void onVideoProgress(PlayerView playerView, long time) {
        DefaultImpls.onVideoProgress(this, playerView, time);
    }

    default void onVideoQualitiesReady(PlayerView playerView, List<String> qualityList) {
        DefaultImpls.onVideoQualitiesReady(this, playerView, qualityList);
    }

    default void onVideoQualityChange(PlayerView playerView, String quality) {
        DefaultImpls.onVideoQualityChange(this, playerView, quality);
    }

    /**
     * Passes its time argument on as the position parameter of DefaultImpls.
     */
    default void onVideoSeekEnd(PlayerView playerView, long time) {
        DefaultImpls.onVideoSeekEnd(this, playerView, time);
    }

    /**
     * Same mapping as onVideoSeekEnd: time goes in as position.
     */
    default void onVideoSeekStart(PlayerView playerView, long time) {
        DefaultImpls.onVideoSeekStart(this, playerView, time);
    }

    default void onVideoStart(PlayerView playerView) {
        DefaultImpls.onVideoStart(this, playerView);
    }

    default void onVideoSubtitlesChange(PlayerView playerView, String subtitle) {
        DefaultImpls.onVideoSubtitlesChange(this, playerView, subtitle);
    }

    default void onVideoSubtitlesReady(PlayerView playerView, List<String> subtitleList) {
        DefaultImpls.onVideoSubtitlesReady(this, playerView, subtitleList);
    }

    /**
     * Forwards the long time unchanged to the empty default.
     */
    default void onVideoTimeChange(PlayerView playerView, long time) {
        DefaultImpls.onVideoTimeChange(this, playerView, time);
    }
}
