// Stand-in for com.inmobi.ads.InMobiInterstitial (the InMobi SDK is not served by any registry):
// load() answers on the main looper as the network would: filled, or NO_FILL while
// InMobiSdk.noFill is set. show() of a loaded ad plays it at once: displayed, rewards unlocked,
// dismissed. The older listener form (InterstitialAdListener2) hears the same events.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

public class InMobiInterstitial {
    /** The older interstitial listener form, taken by the second constructor. */
    public interface InterstitialAdListener2 {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDisplayFailed(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);

        void onUserLeftApplication(InMobiInterstitial ad);
    }

    private final long placementId;
    private final InterstitialAdEventListener listener;
    private AdMetaInfo info;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public InMobiInterstitial(Context context, long placementId, final InterstitialAdListener2 listener) {
        this(context, placementId, new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info) {
                listener.onAdLoadSucceeded(ad);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
                listener.onAdLoadFailed(ad, status);
            }

            @Override
            public void onAdDisplayed(InMobiInterstitial ad, AdMetaInfo info) {
                listener.onAdDisplayed(ad);
            }

            @Override
            public void onAdDismissed(InMobiInterstitial ad) {
                listener.onAdDismissed(ad);
            }
        });
    }

    public void load() {
        final boolean fill = !InMobiSdk.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                info = new AdMetaInfo("interstitial-" + placementId);
                listener.onAdLoadSucceeded(this, info);
            } else {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL));
            }
        });
    }

    public boolean isReady() {
        return info != null;
    }

    public void show() {
        final AdMetaInfo shown = info;
        if (shown == null) {
            return;
        }
        info = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(this, shown);
            listener.onRewardsUnlocked(this, new HashMap<>());
            listener.onAdDismissed(this);
        });
    }
}
