/*
 * Deferred callback that hands a resource request and its response to the delegate's
 * onResourceResponse, or does nothing without a delegate.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** Forwards a resource response to the WebView delegate. */
internal class ResourceResponseLambda(
    private val sdkWebView: SdkWebViewClient,
    view: WebView,
    private val request: WebResourceRequest,
    private val response: WebResourceResponse
) : () -> Unit {
    /**
     * A delegate of another type throws ClassCastException.
     */
    override fun invoke() {
        (sdkWebView.delegate as WebViewController?)?.onResourceResponse(request, response)
    }
}
