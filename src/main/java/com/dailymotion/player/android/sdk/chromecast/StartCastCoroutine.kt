/*
 * First step of starting a cast. It takes the session mutex, suspending until any earlier cast
 * setup releases it, and checks that the cast SDK is available. It then asks the web view for the
 * player state on the main thread. Later steps, or unlockAndLaunch, release the lock.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.webview.WebViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startCast(
    logTag: String,
    session: CastSessionController,
    listener: CastListener,
    webView: WebViewController
) {
    PlayerLog.logInfo("==> [$logTag] Mutex is locked? ${session.mutex.isLocked}")
    session.mutex.lock()
    if (!Dailymotion.isCastSdkAvailable()) {
        session.unlockAndLaunch(
            listener = listener,
            error = "Missing dailymotion cast sdk",
            logTag = logTag
        )
        return
    }

    // Switch to main thread
    withContext(Dispatchers.Main) {
        startPlayerStateListening(
            session = session,
            webView = webView,
            logTag = logTag,
            listener = listener
        )
    }
}
