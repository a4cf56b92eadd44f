package com.garnevio.cashtree.module.adwall.view;

import com.garnevio.cashtree.base.BaseView;

import java.io.Serializable;

/**
 * The ad detail screen as its presenter sees it: it fills in the ad's details, and gets the answer to starting the ad
 * or requesting its reward (null with a message when the request failed).
 */
public interface AdDetailView extends BaseView {

    void setupToolbar();

    void onAdResponse(Serializable serializable, String message);
}
