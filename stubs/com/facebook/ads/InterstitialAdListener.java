// Stand-in for com.facebook.ads.InterstitialAdListener (Facebook Audience Network is not served by
// any registry): an interstitial's callbacks on top of an ad's.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
