package com.garnevio.cashtree.ad;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

/**
 * Listener for an InMobi interstitial; each callback does nothing, so a screen overrides only the
 * ones it needs.
 */
public abstract class InMobiAdListener implements InMobiInterstitial.InterstitialAdListener2 {

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial ad) {
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial ad) {
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial ad) {
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial ad) {
    }
}
