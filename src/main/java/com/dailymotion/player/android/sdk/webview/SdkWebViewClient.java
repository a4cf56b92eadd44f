/*
 * WebViewClient that logs page and resource events and never lets the WebView navigate itself.
 * Both shouldOverrideUrlLoading overloads hand the URL to openUrl, which fires a VIEW intent for
 * whichever activity handles it, and both return true. HTTP errors, SSL errors and request-based
 * resource errors are logged, then posted to dispatchQueue inside lambda objects that carry this
 * client and the callback arguments. openUrl catches every exception it meets and only logs it.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dailymotion.player.android.sdk.MainThreadExecutor;
import com.dailymotion.player.android.sdk.PlayerLog;

public final class SdkWebViewClient extends WebViewClient {

    public final MainThreadExecutor dispatchQueue;
    /**
     * Not read by the methods here; the posted lambda objects receive this client and so can reach
     * it.
     */
    public final ControllerRef delegate;

    public SdkWebViewClient(MainThreadExecutor dispatchQueue, WebViewController delegate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatchQueue, "dispatchQueue");

        this.dispatchQueue = dispatchQueue;
        this.delegate = delegate;
    }

    // Bits of i mark parameters left at their default (null): 2 for str, 4 for uri.
    public static void openUrl(SdkWebViewClient client, Context context, String str, Uri uri, int i) {
        // Example: i = 4 keeps str and nulls uri; i = 2 nulls str and keeps uri; i = 6 nulls both,
        // leaving the intent with no data.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            uri = null;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // str is used over uri only when it is non-null, non-empty and wk.i_2.E(str) returns
            // false; otherwise uri is used if present, and with neither the intent is started with
            // no data set.
            if (str != null && !wk.i_2.E(str) && str.length() > 0) {
                intent.setData(Uri.parse(str));
            } else if (uri != null) {
                intent.setData(uri);
            }
            // The fixed flag is added on every path, whether or not data was set.
            intent.addFlags(268435456);
            context.startActivity(intent);
        } catch (Exception e) {
            PlayerLog.logError("Failed to open due to reason=" + e.getLocalizedMessage());
        }
    }

    @Override 
    public void onLoadResource(WebView webView, String str) {
        super.onLoadResource(webView, str);
        // Runs for every resource the page loads, so this entry can be very frequent.
        PlayerLog.logInfo("onLoadResource: url=" + str);
    }

    @Override 
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        PlayerLog.logInfo("onPageFinished: url=" + str);
    }

    @Override 
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        PlayerLog.logInfo("onPageStarted: url=" + str);
    }

    @Override 
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        // Only logged; unlike the request-based overload below, this older overload posts nothing
        // to dispatchQueue.
        PlayerLog.logInfo("onReceivedError (api < 23) {\n\terrorCode=" + i + "\n\tdescription=" + str + "\n\tfailingUrl=" + str2 + "\n}\n");
    }

    @Override 
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // Each part is null-checked, so a missing request or response prints "null" instead of
        // throwing.
        PlayerLog.logInfo(("onReceivedHttpError {\n" + ("\trequest=" + (webResourceRequest != null ? webResourceRequest.getUrl() : null)) + '\n' + ("\terror_status_code=" + (webResourceResponse != null ? Integer.valueOf(webResourceResponse.getStatusCode()) : null)) + '\n' + ("\terror_reason_phrase=" + (webResourceResponse != null ? webResourceResponse.getReasonPhrase() : null)) + "\n}\n"));
        // Posted after logging, with the same view, request and response objects the WebView
        // passed in.
        this.dispatchQueue.post(new ResourceResponseLambda(this, webView, webResourceRequest, webResourceResponse));
    }

    @Override 
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The WebViewClient default handling runs first; the error is queued only after it.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // The error details are built but not logged.
        new StringBuilder("\thandler=").append(sslErrorHandler);
        new StringBuilder("\t\tprimaryError=").append(sslError != null ? Integer.valueOf(sslError.getPrimaryError()) : null);
        new StringBuilder("\t\turl=").append(sslError != null ? sslError.getUrl() : null);
        SslCertificate certificate = sslError != null ? sslError.getCertificate() : null;
        SslCertificate.DName issuedTo = certificate != null ? certificate.getIssuedTo() : null;
        new StringBuilder("\t\tissuedTo=").append(issuedTo != null ? issuedTo.getDName() : null);
        SslCertificate.DName issuedBy = certificate != null ? certificate.getIssuedBy() : null;
        new StringBuilder("\t\tissuedBy=").append(issuedBy != null ? issuedBy.getDName() : null);
        // The handler is passed to the lambda together with the view and the error.
        this.dispatchQueue.post(new SslErrorLambda(this, webView, sslErrorHandler, sslError));
    }

    @Override 
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        PlayerLog.logInfo("shouldOverrideUrlLoading: url=" + str);
        // A null view or URL skips openUrl, yet the method still returns true below.
        if (webView != null && str != null) {
            Context context = webView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Flag 4 nulls uri, so openUrl builds the intent from str.
            openUrl(this, context, str, null, 4);
        }
        // As in the request overload, returning true keeps the WebView from loading the URL
        // itself.
        return true;
    }

    @Override 
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        PlayerLog.logInfo("shouldOverrideUrlLoading: request.url=" + (webResourceRequest != null ? webResourceRequest.getUrl() : null));
        if (webView != null && webResourceRequest != null) {
            Context context = webView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // Flag 2 nulls str, so the request's Uri is used as is, without being parsed again.
            openUrl(this, context, null, webResourceRequest.getUrl(), 2);
        }
        return true;
    }

    @Override 
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Same null-safe logging as the HTTP-error case, adding the request method and the error
        // code and description.
        PlayerLog.logInfo(("onReceivedError (api >= 23) {\n\trequest {\n" + ("\t\turl=" + (webResourceRequest != null ? webResourceRequest.getUrl() : null)) + '\n' + ("\t\tmethod=" + (webResourceRequest != null ? webResourceRequest.getMethod() : null)) + "\n\t}\n\terror {\n") + ("\t\terrorCode=" + (webResourceError != null ? Integer.valueOf(webResourceError.getErrorCode()) : null)) + '\n' + ("\t\tdescription=" + (webResourceError != null ? webResourceError.getDescription() : null)) + '\n' + "\t}\n}\n");
        // Posted like the HTTP error, carrying this overload's error object.
        this.dispatchQueue.post(new ResourceErrorLambda(this, webView, webResourceRequest, webResourceError));
    }
}
