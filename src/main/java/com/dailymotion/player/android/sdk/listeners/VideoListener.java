package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.Keep2;

import java.util.List;

/**
 * Video playback callbacks covering state, timing, seeking, qualities and subtitles.
 */
@Keep2
public interface VideoListener {

    /**
     * No-op bodies for every VideoListener method, each taking the listener first. An
     * implementation can delegate to them for events it ignores.
     */
    public static final class DefaultImpls {
        public static void onVideoBuffering(VideoListener videoListener, PlayerView playerView) {
        }

        /**
         * playerEvent here is the PlayerView that raised the event.
         */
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

        /**
         * playerEvent here is the PlayerView that raised the event.
         */
        public static void onVideoProgress(VideoListener videoListener, PlayerView playerEvent, long time) {
        }

        public static void onVideoQualitiesReady(VideoListener videoListener, PlayerView playerView, List<String> qualityList) {
        }

        public static void onVideoQualityChange(VideoListener videoListener, PlayerView playerView, String quality) {
        }

        /**
         * The interface calls this argument time; here it is named position.
         */
        public static void onVideoSeekEnd(VideoListener videoListener, PlayerView playerView, long position) {
        }

        public static void onVideoSeekStart(VideoListener videoListener, PlayerView playerView, long position) {
        }

        public static void onVideoStart(VideoListener videoListener, PlayerView playerView) {
        }

        public static void onVideoSubtitlesChange(VideoListener videoListener, PlayerView playerView, String subtitle) {
        }

        public static void onVideoSubtitlesReady(VideoListener videoListener, PlayerView playerView, List<String> subtitleList) {
        }

        public static void onVideoTimeChange(VideoListener videoListener, PlayerView playerView, long time) {
        }
    }

    void onVideoBuffering(PlayerView playerView);

    void onVideoDurationChange(PlayerView playerView, long duration);

    void onVideoEnd(PlayerView playerView);

    void onVideoPause(PlayerView playerView);

    void onVideoPlay(PlayerView playerView);

    void onVideoPlaying(PlayerView playerView);

    void onVideoProgress(PlayerView playerView, long time);

    /**
     * The available qualities arrive as a list of strings, and a single chosen quality is later
     * reported through onVideoQualityChange.
     */
    void onVideoQualitiesReady(PlayerView playerView, List<String> qualityList);

    void onVideoQualityChange(PlayerView playerView, String quality);

    void onVideoSeekEnd(PlayerView playerView, long time);

    void onVideoSeekStart(PlayerView playerView, long time);

    void onVideoStart(PlayerView playerView);

    void onVideoSubtitlesChange(PlayerView playerView, String subtitle);

    /**
     * The available subtitles arrive as a list of strings, and the active one is reported through
     * onVideoSubtitlesChange.
     */
    void onVideoSubtitlesReady(PlayerView playerView, List<String> subtitleList);

    void onVideoTimeChange(PlayerView playerView, long time);
}
