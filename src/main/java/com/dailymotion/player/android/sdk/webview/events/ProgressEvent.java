/*
 * Player event that carries a playback position as a long and is tagged "progress".
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ProgressEvent extends PlayerEvent {
    public final long position;

    public ProgressEvent(String payload , long position) {
        super(payload, "progress", null);
        this.position=position;
    }

}
