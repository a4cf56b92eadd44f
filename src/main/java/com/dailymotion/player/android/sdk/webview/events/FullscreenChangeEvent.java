/*
 * Player event that carries whether the player is now fullscreen and is tagged "fullscreenchange".
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class FullscreenChangeEvent extends PlayerEvent {
    public final boolean isFullscreen;

    public FullscreenChangeEvent(String payload , boolean isFullscreen) {
        super(payload,"fullscreenchange", null);
this.isFullscreen=isFullscreen;
    }
}
