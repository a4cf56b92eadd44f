// Stand-in for com.inmobi.ads.InMobiInterstitial (the InMobi SDK is not served by any registry):
// load() answers on the main looper as the network would: filled, or NO_FILL while
// InMobiSdk.noFill is set. show() of a loaded ad plays it at once: displayed, rewards unlocked,
// dismissed.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private AdMetaInfo info;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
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
