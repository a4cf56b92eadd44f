/*
 * Player event that carries a media duration and is tagged "video_durationchange" when passed to
 * PlayerEvent.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class DurationChangeEvent extends PlayerEvent {

    public final long duration;
    public DurationChangeEvent(String payload, long duration) {
        super(payload, "video_durationchange", null);
        this.duration = duration;
    }

}
