/*
 * Deferred callback that passes a resource request and its error to the delegate's
 * onResourceError, doing nothing when the delegate is null.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/** Forwards a resource error to the WebView delegate. */
internal class ResourceErrorLambda(
    private val sdkWebView: SdkWebViewClient,
    view: WebView,
    private val request: WebResourceRequest,
    private val error: WebResourceError
) : () -> Unit {
    override fun invoke() {
        (sdkWebView.delegate as WebViewController?)?.onResourceError(request, error)
    }
}
