package com.dailymotion.player.android.sdk.webview.events;

public final class PresentationModeChangeEvent extends PlayerEvent {
    /**
     * Event named "presentationmodechange"; the raw payload goes to PlayerEvent.
     */
    public PresentationModeChangeEvent(String payload , String mode) {
        super(payload, "presentationmodechange", null);
    }
}
