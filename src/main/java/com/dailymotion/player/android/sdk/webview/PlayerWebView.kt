package com.dailymotion.player.android.sdk.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.WebViewSetupListener
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.QualityCommand
import com.dailymotion.player.android.sdk.webview.bridge.ScaleModeCommand
import com.dailymotion.player.android.sdk.webview.bridge.SetAdsConfigCommand
import com.dailymotion.player.android.sdk.webview.bridge.SubtitleCommand

@SuppressLint("SetJavaScriptEnabled")
  internal class PlayerWebView(context: Context, val controller: WebViewController) : WebView(context) {
  /**
   * JavaScript and DOM storage are enabled for the loaded player script, and media may play
   * without a user gesture.
   */
  init {
        settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
        }
    }

    /** Hands the media setup to the controller, then loads the player script URL. */
    suspend fun loadMedia(
        config: PlayerConfiguration,
        scriptUrl: String,
        playerView: PlayerView,
        setupListener: WebViewSetupListener,
        playerListener: PlayerListener,
        videoListener: VideoListener,
        adsListener: AdListener
    ) {
        // The controller gets this view and all listeners before any URL loads, so the page's
        // callbacks have somewhere to go.
        controller.loadMedia(
          config,
          playerView,
          this,
          setupListener,
          playerListener,
          videoListener,
          adsListener
        )
        // The current page is replaced first, then the player script URL is loaded.
        loadUrl("about:blank:")
        loadUrl(scriptUrl)
    }

    fun setCustomAdTagUrl(adTagUrl: String) {
      // This is only stored on the controller; unlike the setters below, nothing is sent over the
      // bridge.
      controller.customAdTagUrl = adTagUrl
    }

    /**
     * Customize additional config that is used to set up ad integration.
     *
     * @param customConfig Additional config to be added to the player parameters set up for ad integration.
     * The key is the name of the parameter and the value its value.
     */
    fun setCustomConfig(customConfig: Map<String, String>) {
          // Each of these setters sends its command over the bridge immediately, with the value
          // passed as given.
          controller.bridge.send(SetAdsConfigCommand(customConfig))
    }

    /**
     * Sets video quality.
     *
     * @param wantedQuality Text value of the quality to set.
     */
    fun setQuality(wantedQuality: String) {
      controller.bridge.send(QualityCommand(wantedQuality))
    }

    /**
     * Sets video scale mode.
     *
     * @param wantedScaleMode Text value of the scale mode to set.
     */
    fun setScaleMode(wantedScaleMode: String) {
      controller.bridge.send(ScaleModeCommand(wantedScaleMode))
    }

    /**
     * Sets video subtitle.
     *
     * @param wantedSubtitle Text value of the subtitle to set.
     */
    fun setSubtitles(wantedSubtitle: String) {
      controller.bridge.send(SubtitleCommand(wantedSubtitle))
    }
}
