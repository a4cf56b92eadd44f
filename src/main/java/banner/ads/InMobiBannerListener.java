/*
 * Relays InMobi banner events back to the adapter's caller. Each load outcome invokes the
 * two-argument callback once: the loaded banner with the layout params on success, null with the
 * same params on failure. Fetch events are only logged under the adapter's tag, and every handler
 * calls the superclass first.
 */
package banner.ads;

import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class InMobiBannerListener extends BannerAdEventListener {
    /**
     * Takes the InMobiBanner or null as its first argument and the pixel layout params as its
     * second.
     */
    public final Function2 onBannerLoaded;
    public final RelativeLayout.LayoutParams params;
    /**
     * Held only to reach the adapter's logTag.
     */
    public final InMobiBannerAdapter adapter;

    public InMobiBannerListener(InMobiBannerAdapter inMobiBannerAdapter, Function2 function2, RelativeLayout.LayoutParams layoutParams) {
        this.adapter = inMobiBannerAdapter;
        this.onBannerLoaded = function2;
        this.params = layoutParams;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
        // checkNotNullParameter throws if either argument is null, before the callback is reached.
        Intrinsics.checkNotNullParameter(inMobiBanner, "inMobiBanner");
        Intrinsics.checkNotNullParameter(adMetaInfo, "p1");
        super.onAdLoadSucceeded(inMobiBanner, adMetaInfo);
        InMobiBannerAdapter inMobiBannerAdapter = this.adapter;
        Logger2.log(5, inMobiBannerAdapter.logTag, "onBannerLoaded: ");
        this.onBannerLoaded.invoke(inMobiBanner, this.params);
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        Intrinsics.checkNotNullParameter(inMobiBanner, "p0");
        Intrinsics.checkNotNullParameter(inMobiAdRequestStatus, "p1");
        super.onAdLoadFailed(inMobiBanner, inMobiAdRequestStatus);
        // The callback runs before logging, so a callback that throws keeps the failure message
        // from being logged.
        this.onBannerLoaded.invoke(null, this.params);
        InMobiBannerAdapter inMobiBannerAdapter = this.adapter;
        Logger2.log(5, inMobiBannerAdapter.logTag, "onBannerFailedToLoad: inmobi " + inMobiAdRequestStatus.getMessage());
    }

    @Override
    public void onAdFetchSuccessful(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
        Intrinsics.checkNotNullParameter(inMobiBanner, "p0");
        Intrinsics.checkNotNullParameter(adMetaInfo, "p1");
        super.onAdFetchSuccessful(inMobiBanner, adMetaInfo);
        InMobiBannerAdapter inMobiBannerAdapter = this.adapter;
        // Fetch outcomes do not call the callback; only the two load handlers do, so a caller
        // never receives a banner from a fetch event alone.
        Logger2.log(5, inMobiBannerAdapter.logTag, "onAdFetchSuccessful: ");
    }

    @Override
    public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        Intrinsics.checkNotNullParameter(inMobiBanner, "p0");
        Intrinsics.checkNotNullParameter(inMobiAdRequestStatus, "p1");
        super.onAdFetchFailed(inMobiBanner, inMobiAdRequestStatus);
        InMobiBannerAdapter inMobiBannerAdapter = this.adapter;
        Logger2.log(5, inMobiBannerAdapter.logTag, "onAdFetchFailed: ");
    }
}
