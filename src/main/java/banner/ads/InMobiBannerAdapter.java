/*
 * Loads an InMobi banner for a given pixel size and reports it through a two-argument callback.
 * setContext must run first; requestAd then builds the banner, sizes it in dp, prepares pixel
 * layout params, attaches an InMobiBannerListener carrying the callback and params, and starts the
 * load. The listener later hands back the banner, or null on failure, together with those params.
 */
package banner.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiBanner;
import com.garnevio.cashtree.data.model.BannerSize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import util.ClassNames;

public final class InMobiBannerAdapter implements BannerAdapter {
    /**
     * Replaced on every requestAd, so only the most recent banner is held here.
     */
    public InMobiBanner banner;
    public Activity context;
    /**
     * Log tag built by ClassNames.append from this class and a "ctTag " prefix;
     * InMobiBannerListener writes its messages under it.
     */
    public final String logTag = ClassNames.append(InMobiBannerAdapter.class, new StringBuilder("ctTag "));

    @Override // banner.ads.BannerAdapter
    public void setContext(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        this.context = activity;
    }

    @Override // banner.ads.BannerAdapter
    public void displayBanner(BannerSize size, Function1 onBannerLoaded) {
    }

    @Override // banner.ads.BannerAdapter
    public void requestAd(BannerSize size, Function2 onBannerLoaded) {
        Activity mContext = this.context;
        // A null context means setContext was never called; the code then throws Kotlin's
        // uninitialized-property exception named mContext instead of loading.
        if (mContext != null) {
            long inMobiPlacementID = Long.parseLong("0");
            InMobiBanner inMobiBanner = new InMobiBanner(mContext, inMobiPlacementID);
            this.banner = inMobiBanner;
            // The size comes in pixels, as the layout params take it; the banner takes it in dp,
            // so the view matches the space reserved for it.
            float density = mContext.getResources().getDisplayMetrics().density;
            // For example, 1080 x 170 px at density 2.75 gives 392.7 and 61.8, rounded to 393 x 62
            // dp.
            inMobiBanner.setBannerSize(Math.round(size.getWidth() / density), Math.round(size.getHeight() / density));
            int width = size.getWidth();
            int height = size.getHeight();
            // The layout params keep the raw pixel size and travel with the listener to the
            // callback, so the caller can place the view without recomputing it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            InMobiBanner inMobiBanner2 = this.banner;
            if (inMobiBanner2 != null) {
                // Attached before load is called, so the results of this load reach the callback.
                inMobiBanner2.setListener(new InMobiBannerListener(this, onBannerLoaded, params));
            }
            InMobiBanner inMobiBanner3 = this.banner;
            if (inMobiBanner3 != null) {
                inMobiBanner3.load();
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
