/*
 * Player event with no data of its own beyond the payload, tagged "fullscreen_toggle_requested".
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class FullscreenToggleRequestedEvent extends PlayerEvent {
    public FullscreenToggleRequestedEvent(String payload) {

        super(payload,"fullscreen_toggle_requested", null);
    }
}
