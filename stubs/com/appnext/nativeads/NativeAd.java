// Stand-in for com.appnext.nativeads.NativeAd (the Appnext SDK is not served by Maven Central):
// loadAd() answers on the main looper as the network would: filled with a plain text ad (loaded,
// then an impression), or "No Ads" while noFill is set. A click on a registered view is reported
// to the listener.
package com.appnext.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class NativeAd {
    /** When true, every ad load fails with "No Ads" instead of filling. */
    public static volatile boolean noFill;

    private final Context context;
    private final String placementId;
    private NativeAdListener listener;
    private MediaView mediaView;
    private NativeAdView nativeAdView;
    private int privacyPolicyColor;
    private boolean loaded;

    public NativeAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setPrivacyPolicyColor(int color) {
        this.privacyPolicyColor = color;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequest request) {
        final boolean fill = !noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdListener target = listener;
            if (target == null) {
                return;
            }
            if (fill) {
                loaded = true;
                target.onAdLoaded(this, AppnextAdCreativeType.STATIC_ONLY);
                target.adImpression(this);
            } else {
                target.onError(this, new AppnextError(AppnextError.NO_ADS));
            }
        });
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setNativeAdView(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    public void registerClickableViews(View view) {
        view.setOnClickListener(v -> {
            if (loaded && listener != null) {
                listener.onAdClicked(this);
            }
        });
    }

    public String getAdTitle() {
        return "Sponsored app";
    }

    public String getAdDescription() {
        return "Ad for placement " + placementId;
    }

    public String getCTAText() {
        return "Install";
    }

    /** The stand-in ad has no images. */
    public String getIconURL() {
        return "";
    }

    public String getWideImageURL() {
        return "";
    }
}
