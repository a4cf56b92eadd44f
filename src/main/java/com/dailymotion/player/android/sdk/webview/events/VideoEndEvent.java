/*
 * Player event tagged "video_end" that carries only the payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoEndEvent extends PlayerEvent {
    public VideoEndEvent(String payload) {
        super(payload, "video_end", null);
    }
}
