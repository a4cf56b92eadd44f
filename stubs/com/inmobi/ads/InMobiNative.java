// Stand-in for com.inmobi.ads.InMobiNative (the InMobi SDK is not served by any registry): load()
// answers on the main looper as the network would: filled with a plain text ad (loaded, then an
// impression), or NO_FILL while InMobiSdk.noFill is set. A reported click reaches the listener.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiNative {
    private final long placementId;
    private final NativeAdEventListener listener;
    private boolean loaded;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        final boolean fill = !InMobiSdk.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded = true;
                listener.onAdLoadSucceeded(this, new AdMetaInfo("native-" + placementId));
                listener.onAdImpression(this);
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    public void reportAdClickAndOpenLandingPage() {
        if (loaded) {
            listener.onAdClicked(this);
        }
    }

    public String getAdTitle() {
        return "Sponsored";
    }

    public String getAdDescription() {
        return "Ad for placement " + placementId;
    }

    public String getAdCtaText() {
        return "Open";
    }

    /** The stand-in ad has no images or landing page. */
    public String getAdIconUrl() {
        return "";
    }

    public String getAdLandingPageUrl() {
        return "";
    }
}
