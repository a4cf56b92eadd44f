package com.dailymotion.player.android.sdk.webview.events;

public final class ImaAdRequestedEvent extends PlayerEvent {
    /**
     * Event named "ima_ad_requested"; the raw payload is handed to PlayerEvent.
     */
    public ImaAdRequestedEvent(String payload , String adTagUrl) {
        super(payload, "ima_ad_requested", null);
    }
}
