// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (Google's YouTube Android
// Player API is not served by any registry): the activity a YouTubePlayerView lives in; the
// stand-in player needs nothing from it.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
