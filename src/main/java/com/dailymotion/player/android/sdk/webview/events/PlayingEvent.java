/*
 * Player event tagged "playing" that carries only the payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PlayingEvent extends PlayerEvent {
    public PlayingEvent(String payload) {
        super(payload, "playing", null);
    }
}
