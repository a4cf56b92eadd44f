package com.garnevio.cashtree.ad;

import com.elbelor.sdk.ElbeLor;

/**
 * Listener for ElbeLor interstitials; each callback does nothing, so a screen overrides only the
 * ones it needs.
 */
public abstract class ElbeLorListener implements ElbeLor.Listener {

    @Override
    public void onReadyToOpenInterstitial(ElbeLor elbeLor, String placement) {
    }

    @Override
    public void onFailedToOpenInterstitial(ElbeLor elbeLor, String placement, String errorMessage) {
    }

    @Override
    public void onClosedInterstitial(ElbeLor elbeLor, String placement) {
    }
}
