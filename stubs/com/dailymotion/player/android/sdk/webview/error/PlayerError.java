// Stand-in for com.dailymotion.player.android.sdk.webview.error.PlayerError (the Dailymotion player
// SDK is not served by Maven Central).
package com.dailymotion.player.android.sdk.webview.error;

public class PlayerError {
    private final String message;

    public PlayerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
