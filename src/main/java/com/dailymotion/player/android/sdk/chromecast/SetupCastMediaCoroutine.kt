/*
 * Final step of starting a cast, on the main thread: it builds a CastMedia from the player state
 * and the fetched metadata, stores it on the session, prepares the cast controls and starts
 * casting. The controls view is kept on the PlayerView and its controller on the session; each is
 * created only when missing and reused by later calls. The mutex locked in startCast is released
 * through unlockAndLaunch on failure, or explicitly at the end.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.cast.Logger
import com.dailymotion.player.android.sdk.webview.WebViewController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

internal suspend fun setupCastMedia(
    session: CastSessionController,
    playerView: PlayerView,
    playerState: PlayerEvent.PlayerState,
    videoMetadata: MediaLoadParams,
    listener: CastListener,
    logTag: String,
    webView: WebViewController
) {
    // Labelled run block: a missing required field returns null from the block, and so does a null
    // session.callbacks; either null leads to the failure branch below.
    val castMedia = session.callbacks?.run buildMedia@{
        val context = playerView.context
        val videoId = playerState.videoId ?: run {
            Logger.e("Cast media video id is null")
            return@buildMedia null
        }
        val url = playerState.videoStreamUrl ?: run {
            Logger.e("Cast media url is null")
            return@buildMedia null
        }
        val videoTitle = playerState.videoTitle ?: run {
            Logger.e("Cast media video title is null")
            return@buildMedia null
        }
        val authorScreenName = playerState.videoOwnerScreenName ?: run {
            Logger.e("Cast media channel name is null")
            return@buildMedia null
        }
        val videoDuration = playerState.videoDuration ?: run {
            Logger.e("Cast media video duration is null")
            return@buildMedia null
        }
        // Picks the first poster whose key, parsed as an int, exceeds the screen's shorter side,
        // and otherwise a random key. For example, keys 240, 720 and 1080 on a 720x1600 screen
        // give 1080. Keys must be numeric, or toInt throws.
        val videoThumbnailUrl = playerState.videoPosters?.takeIf { it.isNotEmpty() }?.let { posters ->
            val screenWidth = context.resources.displayMetrics.widthPixels
            val screenHeight = context.resources.displayMetrics.heightPixels
            val screenSize = min(screenWidth, screenHeight)
            val possibleThumbnails = posters.keys
            val presetThumbnail = possibleThumbnails
                .filter { it.toInt() > screenSize }
                .let { if (it.isNotEmpty()) it.first() else possibleThumbnails.random() }
                .let { posters[it] }
            presetThumbnail
        } ?: "https://s2.dmcdn.net/d/5000001ES-42h/120x120"

        // Passes mode == "live" and mediaType != "audio" as flags, so mode "vod" with type "video"
        // gives false and true; the duration is converted to Long.
        CastMedia(
            videoId,
            videoTitle,
            authorScreenName,
            videoThumbnailUrl,
            url,
            videoMetadata.mode == "live",
            videoMetadata.mediaType != "audio",
            videoDuration.toLong(),
            0L
        )
    }

    if (castMedia == null) {
        session.unlockAndLaunch(
            listener = listener,
            error = "Could create CastMedia",
            logTag = logTag
        )
        return
    }
    // Stored so that retrieveVideoMetadata can skip a later request for the same video id.
    session.castMedia = castMedia

    // Prepare the cast controls
    PlayerLog.logInfo("==> [$logTag] Preparing CastControlsView ...")
    val context = playerView.context
    val currentCastControlsView = playerView.registeredCastControlsView ?: run {
        PlayerLog.logInfo("==> [$logTag] Creating new CastControlsView")
        DependencyManager.createCastControlsView(context).also {
            playerView.registerCastControlsView(it)
        }
    }.also {
        if (it === playerView.registeredCastControlsView && it !== null) Unit
    }
    val currentViewController = session.castControls ?: run {
        DependencyManager.createCastControlsViewController(context).also {
            session.castControls = it
        }
    }
    // Detaching first clears any earlier binding of a reused view; it is then attached with the
    // new castMedia, and an event handler bound to that media is set before casting starts.
    currentViewController.run {
        detachFromControlsView(currentCastControlsView)
        attachToControlsView(currentCastControlsView, castMedia)
        callback = CastEventHandler(webView, playerView, castMedia, session)
        startCastIfNeeded()
    }
    PlayerLog.logInfo("==> [$logTag] Preparing CastControlsView SUCCESS")

    // Released only after the controls are ready, so the next startCast waits until this setup has
    // finished.
    session.mutex.unlock()
    PlayerLog.logInfo("==> [$logTag] Unlock mutex")
    CoroutineScope(Dispatchers.Main).launch { CastMediaSuccessLambda(listener) }
}
