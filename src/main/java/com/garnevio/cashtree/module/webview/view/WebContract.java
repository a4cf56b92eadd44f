package com.garnevio.cashtree.module.webview.view;

import com.garnevio.cashtree.base.BaseView;

/**
 * The in-app browser screens (CommonWebViewActivity, IntraWebViewActivity) as their presenter sees them:
 * release() starts and pause() stops the loading animation, setupToolbar() loads the screen's page.
 */
public interface WebContract extends BaseView {

    void setupToolbar();
}
