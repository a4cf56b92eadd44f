package com.garnevio.cashtree.module.webview.presenter;

import com.garnevio.cashtree.module.webview.view.WebContract;

/**
 * Has the in-app browser screen load its page on its first resume, and stops the screen's loading animation when
 * the screen is destroyed.
 */
public class WebPresenterImpl implements WebPresenter {

    private WebContract view;
    private boolean pageLoaded;

    public WebPresenterImpl(WebContract view) {
        this.view = view;
    }

    @Override
    public void resume() {
        // Later resumes keep the page the user has reached.
        if (view != null && !pageLoaded) {
            pageLoaded = true;
            view.setupToolbar();
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view.pause();
            view = null;
        }
    }
}
