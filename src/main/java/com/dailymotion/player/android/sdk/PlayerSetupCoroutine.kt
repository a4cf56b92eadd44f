/*
 * Sets up a player inside a coroutine. It stores the ids on the PlayerView and, when the ads SDK
 * is present, fetches a player configuration on the IO dispatcher. It then builds the player page
 * URL from the parameters, wires a new PlayerWebView to a WebViewController and its collaborators,
 * and starts loading. The function suspends until the fetch returns, because its result is passed
 * to loadMedia. Success or failure is not reported here: setupListener is wrapped in a
 * WebViewSetupListener and handed to loadMedia.
 */
package com.dailymotion.player.android.sdk

import android.net.Uri
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaSessionFactory
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.utils.PlayerConfigurationRequest
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.PlayerParametersHolder
import com.dailymotion.player.android.sdk.webview.WebViewController
import com.dailymotion.player.android.sdk.webview.bridge.DmNativeBridge
import com.dailymotion.player.android.sdk.webview.bridge.NativeBridgeSender
import com.dailymotion.player.android.sdk.webview.error.SslErrorMapper
import com.dailymotion.player.android.sdk.webview.events.EventDispatcher
import com.dailymotion.player.android.sdk.webview.SdkWebChromeClient
import com.dailymotion.player.android.sdk.webview.SdkWebViewClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handles player setup: fetches configuration, builds the player URL, creates the WebView and
 * loads it.
 */
internal suspend fun setupPlayer(
    playerView: PlayerView,
    playerId: String,
    videoId: String?,
    playlistId: String?,
    parameters: PlayerParameters,
    playerListener: PlayerListener,
    videoListener: VideoListener,
    adListener: AdListener,
    setupListener: Dailymotion.PlayerSetupListener
) {
    playerView.apply {
        // playerId and videoId are stored on the view before any suspension; playlistId only ends
        // up in the URL.
        this.playerId = playerId
        this.videoId = videoId
        
        // This stays null when the ads SDK is missing, and loadMedia then receives null.
        var currentPlayerConfiguration: PlayerConfiguration? = null
        
        // Load Player configuration only if the ads SDK is available
        if (Dailymotion.isAdsSdkAvailable()) {
            // Only the enable_ads_controls key is requested.
            val request = PlayerConfigurationRequest(playerId, listOf("enable_ads_controls"))
            // withContext runs the fetch on an IO thread and resumes on the caller's context for
            // the view work below.
            currentPlayerConfiguration = withContext(Dispatchers.IO) {
                PlayerConfigFetcher(request).fetch()
            }
            PlayerLog.logInfo(
                "Requested Player configuration? $currentPlayerConfiguration"
            )
        }


        // With videoId "v1" and no playlistId, the query starts with video=v1 and has no playlist
        // key at all, rather than an empty one.
        val webViewUrl = Uri.parse("${parameters.envUrl.baseUrl}/player/$playerId.html").buildUpon().apply {
            videoId?.let { appendQueryParameter("video", it) }
            playlistId?.let { appendQueryParameter("playlist", it) }
            appendQueryParameter("startTime", parameters.startTime.toString())
            appendQueryParameter("loop", parameters.loop.toString())
            appendQueryParameter("scaleMode", parameters.scaleMode.stringValue)
            appendQueryParameter("mute", parameters.mute.toString())
            // Each custom config entry becomes customConfig[key]=value, so {"a":"1"} gives
            // customConfig[a]=1, with the brackets percent-encoded by Uri.Builder.
            parameters.customConfig?.let { config -> config.forEach { appendQueryParameter("customConfig[${it.key}]", it.value) } }
            // Extra parameters are appended last. appendQueryParameter adds a parameter and never
            // replaces one, so a key already set above appears twice.
            parameters.queryStringParameterMap.forEach { appendQueryParameter(it.key, it.value) }
        }.build().toString()

        // This one context is shared by the bridge and the WebView.
        val ctx = this@apply.context
       
        // Every call builds a fresh set of collaborators, so no controller, dispatcher or bridge
        // sender is reused between setups.
        val phWrapper = PlayerParametersHolder(parameters)
        val dispatcher = EventDispatcher()
        val mainThreadExecutor = MainThreadExecutor()
        val sslMapper = SslErrorMapper()
        val consentManager = ConsentManager()
        val adFactory = ImaSessionFactory()
        val bridgeSender = NativeBridgeSender()

        // The same mainThreadExecutor instance also goes to SdkWebViewClient below.
        val nativeBridge = DmNativeBridge(
            ctx,
            phWrapper,
            mainThreadExecutor
        )

        // The WebView and its client both receive this single controller instance.
        val webViewController = WebViewController(
            bridgeSender,
            nativeBridge,
            dispatcher,
            sslMapper,
            consentManager,
            adFactory
        )

        val webView = PlayerWebView(
            ctx,
            webViewController
        )

        val sdkClient = SdkWebViewClient(
            mainThreadExecutor,
            webViewController
        )
        // Both clients are installed before loadMedia, so the page load is handled by them from
        // the first request.
        webView.webViewClient = sdkClient
        webView.webChromeClient = SdkWebChromeClient()

        // Readiness is cleared before loading, so the view reads as not ready while the new page
        // loads.
        this@apply.isPlayerWebViewReady.set(false)

        // The wrapper gets the parameters and the new WebView along with the caller's
        // setupListener.
        val wrapper = WebViewSetupListener(
            playerView,
            parameters,
            webView,
            setupListener
        )

        // The configuration may be null here; the three listeners are passed straight through.
        webView.loadMedia(
            currentPlayerConfiguration,
            webViewUrl,
            playerView,
            wrapper,
            playerListener,
            videoListener,
            adListener
        )
    }
}
