// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (Google's YouTube
// Android Player API is not served by any registry): how a player's initialization ended.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
