/*
 * Holds the casting mode and media type strings, both set once in the constructor and then fixed.
 */
package com.dailymotion.player.android.sdk.chromecast;

public final class MediaLoadParams {
    /**
     * The casting mode.
     */
    public final String mode;

    /**
     * The casting media type.
     */
    public final String mediaType;

    public MediaLoadParams(String videoId, String mode, String mediaType) {
        this.mode = mode;
        this.mediaType = mediaType;
    }
}
