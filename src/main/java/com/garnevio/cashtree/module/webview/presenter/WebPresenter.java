package com.garnevio.cashtree.module.webview.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * The presenter of the in-app browser screens.
 */
public interface WebPresenter extends BasePresenter {
}
