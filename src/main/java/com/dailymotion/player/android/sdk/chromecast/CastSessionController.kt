package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.cast.CastManager
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController
import com.dailymotion.player.android.sdk.webview.PlayerSetupState
import com.dailymotion.player.android.sdk.webview.WebViewController
import com.dailymotion.player.android.sdk.webview.bridge.CastInitMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Holds the Google Cast session state: the mutex and the cast-related fields ([castMedia], [castControls]).
 */
internal class CastSessionController(
  val castManager: CastManager?,
  val callbacks: CastCallbacks,
) {

  var castMedia: CastMedia? = null
  var castControls: CastControlsViewController? = null
  val mutex = Mutex()

  /** Sends CAST_INIT to the WebView if the player is not ready yet. */
  fun requestCastRestart(webViewController: WebViewController) {
    // Acts only while the player is not ready; readyFlag is set before sending, so it is already
    // true when CAST_INIT goes out.
    if (!webViewController.isPlayerReady()) {
      webViewController.readyFlag = true
      webViewController.bridge.send(CastInitMessage())
    }
  }

  /** Returns true if Cast SDK present and a Cast session is currently active. */
  fun isCastActive(): Boolean =
    Dailymotion.isCastSdkAvailable() && castManager?.isCastSessionRunning() == true

  /** Unlocks the mutex, then logs the failure reason and notifies the setup listener on the main thread. */
  fun unlockAndLaunch(
    target: CastListener,
    reason: String,
    logTag: String
  ) {
    // The caller must hold the mutex, because Mutex.unlock throws IllegalStateException when it is
    // not locked.
    mutex.unlock()
    PlayerLog.logInfo("==> [$logTag] Unlock mutex")
    // The unlock above runs on the calling thread, while the listener callback is posted to the
    // main thread.
    CoroutineScope(Dispatchers.Main).launch {
      val state = target as PlayerSetupState
      PlayerLog.logInfo("[${state.playerId}] prepareCastMedia KO: $reason")
      state.setupListener?.onPlayerSetupSuccess(state.playerView)
    }
  }
}
