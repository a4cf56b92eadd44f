/*
 * Player event tagged "start" that carries only the payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class StartEvent extends PlayerEvent {
    public StartEvent(String payload) {
        super(payload,"start", null);
    }
}
