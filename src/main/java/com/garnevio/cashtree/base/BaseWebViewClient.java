package com.garnevio.cashtree.base;

import android.webkit.WebViewClient;

/**
 * The old version's web view client: the common supertype its web screens subclass to route links
 * and to show or hide their loading view as pages start, finish or fail (all through the callbacks
 * of {@link WebViewClient}).
 */
public abstract class BaseWebViewClient extends WebViewClient {
}
