// Stand-in for com.google.android.youtube.player.YouTubeApiServiceUtil (Google's YouTube Android
// Player API is not served by any registry): the stand-in player needs no YouTube app, so it is
// always available.
package com.google.android.youtube.player;

import android.content.Context;

public final class YouTubeApiServiceUtil {
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SUCCESS;
    }

    private YouTubeApiServiceUtil() {
    }
}
