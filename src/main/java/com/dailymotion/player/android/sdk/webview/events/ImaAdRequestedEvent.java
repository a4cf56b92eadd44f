/*
 * Player event that keeps an ad tag URL, exposed through a getter rather than a public field, and
 * is tagged "ima_ad_requested".
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ImaAdRequestedEvent extends PlayerEvent {
    private final String adTagUrl;

    public ImaAdRequestedEvent(String payload , String adTagUrl) {
        super(payload, "ima_ad_requested", null);
        this.adTagUrl = adTagUrl;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }
}
