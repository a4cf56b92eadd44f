/*
 * Deferred callback that maps an SslError to a player error with SslErrorMapper, logs it and
 * reports it to the delegate when one is set.
 */
package com.dailymotion.player.android.sdk.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import com.dailymotion.player.android.sdk.PlayerLog
import com.dailymotion.player.android.sdk.webview.error.SslErrorMapper

/** Builds a player error from the SSL error and reports it to the WebView delegate. */
internal class SslErrorLambda(
    private val sdkWebView: SdkWebViewClient,
    view: WebView,
    handler: SslErrorHandler,
    private val sslError: SslError
) : () -> Unit {
    override fun invoke() {
        // A non-null delegate of another type throws ClassCastException.
        val delegate = sdkWebView.delegate as WebViewController?
        if (delegate != null) {
            val error = SslErrorMapper.map(sslError)
            PlayerLog.logError("WebView received an SSL error: $sslError")
            delegate.reportError(error)
        }
    }
}
