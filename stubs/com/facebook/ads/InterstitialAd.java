// Stand-in for com.facebook.ads.InterstitialAd (Facebook Audience Network is not served by any
// registry): loadAd() answers on the main looper as the network would: loaded, or
// AdError.NO_FILL while AdSettings.noFill is set. show() of a loaded ad plays it at once:
// displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean fill = !AdSettings.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener target = listener;
            if (target == null) {
                return;
            }
            if (fill) {
                loaded = true;
                target.onAdLoaded(this);
            } else {
                target.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdListener target = listener;
            if (target != null) {
                target.onInterstitialDisplayed(this);
                target.onInterstitialDismissed(this);
            }
        });
    }

    /** Drops the listener and the loaded ad; nothing is reported afterwards. */
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
