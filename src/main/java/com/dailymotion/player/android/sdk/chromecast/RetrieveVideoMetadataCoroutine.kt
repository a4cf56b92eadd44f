/*
 * Second step of starting a cast, run on an IO coroutine: it fetches the current video's mode and
 * media type from the Dailymotion API and passes them to setupCastMedia on the main thread. The
 * session mutex locked in startCast is still held on entry. It is unlocked here when the video is
 * already being cast, and it is handed to session.unlockAndLaunch when metadata cannot be
 * obtained; the success path leaves the release to setupCastMedia.
 */
package com.dailymotion.player.android.sdk.chromecast

import android.net.Uri
import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.WebViewController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

internal suspend fun retrieveVideoMetadata(
    session: CastSessionController,
    playerState: PlayerEvent.PlayerState,
    logTag: String,
    listener: CastListener,
    playerView: PlayerView,
    webView: WebViewController
) {
    // session.castMedia is set by setupCastMedia, so a repeated request for the same video id
    // skips the fetch and reports success at once; two null ids also count as a match.
    if (session.castMedia?.videoId == playerState.videoId) {
        PlayerLog.logInfo("==> [$logTag] Trying to setup the same cast media. Stopping process.")

        session.mutex.unlock()
        PlayerLog.logInfo("==> [$logTag] Unlock mutex")
        CoroutineScope(Dispatchers.Main).launch { CastMediaSuccessLambda(listener) }
        return
    }

    PlayerLog.logInfo("==> [$logTag] Retrieving video metadata ...")
    val videoId = playerState.videoId
    val fields = listOf(
        "mode",
        "media_type",
    )

    // Null means failure: a missing id, a missing mode or media_type, or any exception while
    // connecting, reading or parsing all end up as null here.
    val videoMetadata: MediaLoadParams? = if (videoId == null) {
        PlayerLog.logError("VideoMetadata is invalid: missing video id field")
        null
    } else {
        // Builds the video/<id> path with a fields query of mode and media_type, so the response
        // carries only those keys.
        val uri = Uri.parse("https://api.dailymotion.com/").buildUpon()
            .appendPath("video")
            .appendPath(videoId)
            .appendQueryParameter("fields", fields.joinToString(","))
            .build()
        val connection = URL(uri.toString()).openConnection() as HttpURLConnection
        try {
            // Blocking read, which is why the caller runs on Dispatchers.IO; an HTTP error status
            // makes inputStream throw, and the catch below handles it.
            val response = connection.inputStream.bufferedReader().readText()
            val json = JSONObject(response)
            val mode = if (json.has("mode")) json.getString("mode") else null
            if (mode == null) {
                PlayerLog.logError("VideoMetadata is invalid: missing mode id field")
                null
            } else {
                val mediaType = if (json.has("media_type")) json.getString("media_type") else null
                if (mediaType != null) {
                    MediaLoadParams(videoId, mode, mediaType)
                } else {
                    PlayerLog.logError("VideoMetadata is invalid: missing mediaType field")
                    null
                }
            }
        } catch (e: Exception) {
            PlayerLog.logError("Exception caught while retrieving video metadata: " + e.localizedMessage)
            null
        } finally {
            // Runs on both success and failure, so the connection is released whatever the
            // outcome.
            connection.disconnect()
        }
    }

    if (videoMetadata == null) {
        PlayerLog.logInfo("==> [$logTag] Retrieving video metadata KO")
        session.unlockAndLaunch(
            target = listener,
            reason = "Could not retrieve video metadata",
            logTag = logTag
        )
    } else {
        PlayerLog.logInfo("==> [$logTag] Retrieving video metadata SUCCESS")
        // Switch to main thread for the rest of the process
        withContext(Dispatchers.Main) {
            // Runs on the main thread because setupCastMedia creates and binds views.
            setupCastMedia(
                session = session,
                playerView = playerView,
                playerState = playerState,
                videoMetadata = videoMetadata,
                listener = listener,
                logTag = logTag,
                webView = webView
            )
        }
    }
}
