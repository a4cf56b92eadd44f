/*
 * Suspend callback that logs a successful Cast media preparation and reports setup success for the
 * player behind its listener.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.webview.PlayerSetupState
import kotlinx.coroutines.CoroutineScope

/** Logs the Cast media success and calls setupListener?.onPlayerSetupSuccess. */
internal class CastMediaSuccessLambda(private val listener: CastListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException when the listener is not a PlayerSetupState.
        val ps = listener as PlayerSetupState
        PlayerLog.logInfo("[${ps.playerId}] prepareCastMedia SUCCESS")
        ps.setupListener?.onPlayerSetupSuccess(ps.playerView)
    }
}
