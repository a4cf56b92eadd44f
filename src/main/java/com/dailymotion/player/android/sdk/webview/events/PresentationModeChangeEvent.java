/*
 * Player event that carries a presentation mode string and is tagged "presentationmodechange",
 * with a null third argument.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PresentationModeChangeEvent extends PlayerEvent {
    public final String mode;
    public PresentationModeChangeEvent(String payload , String mode) {
        super(payload, "presentationmodechange", null);
        this.mode = mode;
    }
}
