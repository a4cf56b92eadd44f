/*
 * Player event tagged "pause" that carries only the payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PauseEvent extends PlayerEvent {
    public PauseEvent(String payload) {
        super(payload, "pause", null);
    }
}
