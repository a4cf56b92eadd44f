package com.dailymotion.player.android.sdk;

/**
 * Marker for a player setup request.
 */
public interface PlayerSetup {
}
