package com.garnevio.cashtree.module.pulsa.view;

import com.garnevio.cashtree.base.BaseView;

/**
 * The pulsa web page screen: updateWebView reloads the page.
 */
public interface PulsaWebView extends BaseView {

    void updateWebView();
}
