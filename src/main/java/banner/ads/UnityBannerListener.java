/*
 * Forwards Unity Ads banner events for one BannerView to the adapter's caller and logs them under
 * the adapter's tag. The callback gets the stored view when the banner loads and again when it is
 * shown, and null when loading fails; click and leave-application events are only logged. Callers
 * can therefore receive the same view more than once for one banner.
 */
package banner.ads;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class UnityBannerListener implements BannerView.IListener {
    /**
     * The view created by UnityBannerAdapter; it is what the callback receives, whatever view the
     * event carries.
     */
    public final BannerView bannerView;
    public final Function1 onBannerLoaded;
    public final UnityBannerAdapter adapter;

    public UnityBannerListener(UnityBannerAdapter unityBannerAdapter, Function1 function1, BannerView bannerView) {
        this.adapter = unityBannerAdapter;
        this.onBannerLoaded = function1;
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded(BannerView bannerAdView) {
        Intrinsics.checkNotNullParameter(bannerAdView, "bannerAdView");
        UnityBannerAdapter unityBannerAdapter = this.adapter;
        Logger2.log(2, unityBannerAdapter.logTag, "onBannerLoaded: " + bannerAdView.getPlacementId());
        // First delivery of the view; the same object can arrive again from onBannerShown.
        this.onBannerLoaded.invoke(this.bannerView);
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        Intrinsics.checkNotNullParameter(bannerAdView, "bannerAdView");
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
        UnityBannerAdapter unityBannerAdapter = this.adapter;
        // Logs the placement and error first, then invokes the callback with null, the only
        // failure signal the caller gets.
        Logger2.log(5, unityBannerAdapter.logTag, "Unity Ads failed to load banner for " + bannerAdView.getPlacementId() + " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
        this.onBannerLoaded.invoke(null);
    }

    @Override
    public void onBannerClick(BannerView bannerAdView) {
        Intrinsics.checkNotNullParameter(bannerAdView, "bannerAdView");
        UnityBannerAdapter unityBannerAdapter = this.adapter;
        Logger2.log(2, unityBannerAdapter.logTag, "onBannerClick: " + bannerAdView.getPlacementId());
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerAdView) {
        Intrinsics.checkNotNullParameter(bannerAdView, "bannerAdView");
        UnityBannerAdapter unityBannerAdapter = this.adapter;
        Logger2.log(2, unityBannerAdapter.logTag, "onBannerLeftApplication: " + bannerAdView.getPlacementId());
    }

    @Override
    public void onBannerShown(BannerView bannerView) {
        UnityBannerAdapter unityBannerAdapter = this.adapter;
        StringBuilder sb = new StringBuilder("onBannerShown: ");
        // The parameter is not null-checked here; a null view logs as null in place of the
        // placement id.
        sb.append(bannerView != null ? bannerView.getPlacementId() : null);
        Logger2.log(2, unityBannerAdapter.logTag, sb.toString());
        // Passes the stored view, not the parameter, so the callback still gets a view when the
        // event's view is null.
        this.onBannerLoaded.invoke(this.bannerView);
    }
}
