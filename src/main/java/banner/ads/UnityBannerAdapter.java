/*
 * Shows Unity Ads banners: after setContext, displayBanner creates a BannerView for the requested
 * size, wires a UnityBannerListener that carries the one-argument callback and the view, and
 * starts loading. The listener reports the view, or null on failure.
 */
package banner.ads;

import android.app.Activity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.garnevio.cashtree.data.model.BannerSize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import util.ClassNames;

public final class UnityBannerAdapter implements BannerAdapter {
    public Activity context;
    public final String logTag;

    public UnityBannerAdapter() {
        // Built the same way as InMobiBannerAdapter's tag, with the "ctTag " prefix and this
        // class.
        this.logTag = ClassNames.append(UnityBannerAdapter.class, new StringBuilder("ctTag "));
    }

    @Override // banner.ads.BannerAdapter
    public void setContext(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.context = activity;
    }

    @Override // banner.ads.BannerAdapter
    public void requestAd(BannerSize size, Function2 onBannerLoaded) {
    }

    @Override // banner.ads.BannerAdapter
    public void displayBanner(BannerSize size, Function1 onBannerLoaded) {
        Activity mContext = this.context;
        // Without a prior setContext this throws Kotlin's uninitialized-property exception named
        // mContext.
        if (mContext != null) {
            // A null size falls back to 250 x 50; a non-null size is passed as given, without the
            // density division InMobiBannerAdapter applies.
            int width = size != null ? size.getWidth() : 250;
            int height = size != null ? size.getHeight() : 50;
            UnityBannerSize bannerSize = new UnityBannerSize(width, height);
            // BannerUnity is the placement id; the listener logs it from each event's view.
            BannerView bannerView = new BannerView(mContext, "BannerUnity", bannerSize);
            // The listener keeps this same view and passes it, not the event argument, to the
            // callback.
            bannerView.setListener(new UnityBannerListener(this, onBannerLoaded, bannerView));
            bannerView.load();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
