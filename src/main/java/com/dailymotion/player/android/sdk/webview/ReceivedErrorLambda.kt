/*
 * Deferred callback that turns a WebView load failure into a PlayerError and reports it to the
 * delegate, skipping all work when no delegate is set.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebView
import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.webview.error.PlayerError

/** Reports a load error for the failing URL to the WebView delegate. */
internal class ReceivedErrorLambda(
    private val sdkWebView: SdkWebViewClient,
    view: WebView,
    private val errorCode: Int,
    private val description: String?,
    private val failingUrl: String?
) : () -> Unit {
    override fun invoke() {
        // A non-null delegate that is not a WebViewController throws ClassCastException here.
        val delegate = sdkWebView.delegate as WebViewController?
        if (delegate != null) {
            val error = PlayerError(errorCode.toString(), "Error while loading url: $failingUrl", description ?: "")
            PlayerLog.logError("WebView received an error: $description")
            delegate.reportError(error)
        }
    }
}
