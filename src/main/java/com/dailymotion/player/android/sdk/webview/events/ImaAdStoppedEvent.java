/*
 * Player event tagged "ima_ad_stopped" that carries only the payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ImaAdStoppedEvent extends PlayerEvent {
    public ImaAdStoppedEvent(String payload) {
        super(payload, "ima_ad_stopped", null);
    }
}
