// Stand-in for com.dailymotion.player.android.sdk.webview.events.PlayerEvent (the Dailymotion
// player SDK is not served by Maven Central): the events the app's listeners receive.
package com.dailymotion.player.android.sdk.webview.events;

public abstract class PlayerEvent {

    public static final class AdEnd extends PlayerEvent {
    }

    public static final class AdLoaded extends PlayerEvent {
    }

    public static final class PlaybackPermission extends PlayerEvent {
    }

    public static final class VideoChange extends PlayerEvent {
    }

    /** What a player reports about itself: the video it holds and that video's title. */
    public static final class PlayerState extends PlayerEvent {
        private final String videoId;
        private final String videoTitle;

        public PlayerState(String videoId, String videoTitle) {
            this.videoId = videoId;
            this.videoTitle = videoTitle;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }
    }
}
