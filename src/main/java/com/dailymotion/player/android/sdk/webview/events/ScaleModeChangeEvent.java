/*
 * Player event that carries a scale mode string and is tagged "scalemodechange", with a null third
 * argument.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ScaleModeChangeEvent extends PlayerEvent {
    public final String scaleMode;

    public ScaleModeChangeEvent(String payload, String scaleMode) {
        super(payload,"scalemodechange", null);
        this.scaleMode=scaleMode;
    }

}
