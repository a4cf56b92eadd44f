// Stand-in for com.facebook.ads.AdListener (Facebook Audience Network is not served by any
// registry): what an ad reports to its listener.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
