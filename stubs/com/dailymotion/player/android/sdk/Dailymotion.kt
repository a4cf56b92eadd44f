// Stand-in for com.dailymotion.player.android.sdk.Dailymotion (the Dailymotion player SDK is not
// served by Maven Central): createPlayer builds a placeholder PlayerView and hands it to the setup
// listener on the main looper, then reports the player started and ready to play (as the SDK does
// once its web player has loaded), or reports a setup error when no video id is given.
package com.dailymotion.player.android.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError

object Dailymotion {

    interface PlayerSetupListener {
        fun onPlayerSetupSuccess(player: PlayerView)
        fun onPlayerSetupFailed(error: PlayerError)
    }

    private var logLevel: LogLevel = LogLevel.Error

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun createPlayer(
        context: Context,
        playerId: String,
        videoId: String? = null,
        playerSetupListener: PlayerSetupListener,
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
    ) {
        Handler(Looper.getMainLooper()).post {
            if (videoId.isNullOrEmpty()) {
                playerSetupListener.onPlayerSetupFailed(PlayerError("No video id for player $playerId"))
            } else {
                val player = PlayerView(context, videoId, videoListener)
                playerSetupListener.onPlayerSetupSuccess(player)
                playerListener?.onPlayerStart(player)
                playerListener?.onPlayerCriticalPathReady(player)
            }
        }
    }
}
