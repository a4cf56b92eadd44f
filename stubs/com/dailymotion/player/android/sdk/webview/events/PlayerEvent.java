// Stand-in for com.dailymotion.player.android.sdk.webview.events.PlayerEvent (the Dailymotion
// player SDK is not served by Maven Central): the events the app's listeners receive. An event
// from the web player carries the raw payload it came with and its event name.
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PlayerEvent {

    private final String payload;
    private final String name;

    protected PlayerEvent() {
        this(null, null, null);
    }

    /** The events of webview/events call this with their payload, their name and a null marker. */
    public PlayerEvent(String payload, String name, DefaultConstructorMarker marker) {
        this.payload = payload;
        this.name = name;
    }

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
