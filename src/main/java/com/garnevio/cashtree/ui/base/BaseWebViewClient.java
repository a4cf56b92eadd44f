package com.garnevio.cashtree.ui.base;

/**
 * Final and empty; declares no members and cannot be subclassed.
 */
public final class BaseWebViewClient {
}
