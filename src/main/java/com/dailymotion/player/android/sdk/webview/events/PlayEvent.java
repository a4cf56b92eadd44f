/*
 * Player event tagged "play" that carries only the payload.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PlayEvent extends PlayerEvent {

  public PlayEvent(String payload) {
    super(payload, "play", null);
  }
}
