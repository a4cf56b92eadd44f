/*
 * Player event tagged "waiting" that carries only the payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class WaitingEvent extends PlayerEvent {
    public WaitingEvent(String payload) {
        super(payload, "waiting", null);
    }
}
