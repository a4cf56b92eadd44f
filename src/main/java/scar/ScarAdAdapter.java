/*
 * Loads ads through one of two request-factory families, fixed by the mode passed to the
 * constructor. The constructor builds the matching AdRequestFactory from a ScarAdConfig and stores
 * a banner adapter for that factory in the inherited field a. Each load method, for interstitial,
 * banner or rewarded ads, builds the ad object of the same family from the context, the stored
 * factory, the metadata and the inherited field d. It wraps that object in a runnable that also
 * holds this adapter and hands the runnable to com.bumptech.glide.e_2.b0.
 */
package scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads2.AdRequestFactory;
import app.ads4.BannerAdapter;
import app.ads4.InterstitialAdAdapter;
import app.ads4.RewardedAdAdapter;

import adloaders.ScarBannerAd;
import adloaders.ScarInterstitialAd;
import adloaders.ScarRewardedAd;

import adapters.GmaBannerAdapter;

import runnables.ActionRunnable;

import adaptersv2.ScarBannerAdapterV2;

import loadtasks.ScarLoadTask;

import model.ItemMetadata;

import config.ScarAdConfig;

public final class ScarAdAdapter extends e_2 {

    /**
     * Picks the branch in each load method: 0 takes the ads2 classes, any other value the ads3
     * ones.
     */
    public final int mode;
    /**
     * Holds either an ads2 or an ads3 AdRequestFactory, and the load methods cast it according to
     * mode, so it must agree with mode.
     */
    public final Object delegate;

    // Mode 1 uses the ads3 request factory, every other mode the ads2 one.
    public ScarAdAdapter(b_2 scarAdHandler, String gmaWrapperVersion, int m) {
        super(scarAdHandler);
        mode = m;
        // Only modes 0 and 1 make this test agree with the load methods' case 0. For example, mode
        // 2 builds the ads2 factory here, yet the load methods take their default branch and cast
        // delegate to ads3.AdRequestFactory.
        if (m != 1) {
            delegate = new AdRequestFactory(new ScarAdConfig(gmaWrapperVersion));
            a = new GmaBannerAdapter((AdRequestFactory) delegate);
        } else {
            delegate = new ads3.AdRequestFactory(new ScarAdConfig(gmaWrapperVersion));
            a = new ScarBannerAdapterV2((ads3.AdRequestFactory) delegate);
        }
    }

    @Override
    public final void a(Context context, final ItemMetadata itemMetadata, ScarInterstitialAdHandler appEventListener) {
        Runnable loadInterstitialRunnable = null;
        switch (mode) {
            case 0:
                // The interstitial object receives delegate cast to the ads2 factory, which
                // matches only when mode 0 built it.
                final ScarInterstitialAd scarInterstitialAd = new ScarInterstitialAd(context, (AdRequestFactory) delegate, itemMetadata, d);
                // ScarLoadTask gets this adapter, the ad, the metadata and the int 25; the ads3
                // branch below passes 27 instead.
                loadInterstitialRunnable = new ScarLoadTask(this, scarInterstitialAd, itemMetadata, 25);
                break;
            default:
                InterstitialAdAdapter interstitialAdapter = new InterstitialAdAdapter(context, (ads3.AdRequestFactory) delegate, itemMetadata, d);
                loadInterstitialRunnable = new ScarLoadTask(this, interstitialAdapter, itemMetadata, 27);
                break;
        }
        // The load is not started in this method; for either branch the runnable is passed to
        // com.bumptech.glide.e_2.b0.
        com.bumptech.glide.e_2.b0(loadInterstitialRunnable);
    }

    @Override
    public final void b(Context context, final RelativeLayout bannerView, final ItemMetadata itemMetadata, final int bannerWidth, final int bannerHeight, ScarBannerAdHandler appEventListener) {
        Runnable loadBannerRunnable = null;
        switch (mode) {
            case 0:
                // bannerView, bannerWidth and bannerHeight go unchanged into the ad object along
                // with the ads2 factory.
                final ScarBannerAd scarBannerAd = new ScarBannerAd(context, bannerView, (AdRequestFactory) delegate, itemMetadata, bannerWidth, bannerHeight, d);
                // Banners use ActionRunnable, with 19 here and 20 on the ads3 branch, rather than
                // ScarLoadTask.
                loadBannerRunnable = new ActionRunnable(19, this, scarBannerAd);
                break;
            default:
                final BannerAdapter bannerAdapter = new BannerAdapter(context, bannerView, (ads3.AdRequestFactory) delegate, itemMetadata, bannerWidth, bannerHeight, d);
                loadBannerRunnable = new ActionRunnable(20, this, bannerAdapter);
                break;
        }
        com.bumptech.glide.e_2.b0(loadBannerRunnable);
    }

    @Override
    public final void c(Context context, final ItemMetadata itemMetadata, ScarRewardedAdHandler appEventListener) {
        Runnable loadRewardedRunnable = null;
        switch (mode) {
            case 0:
                final ScarRewardedAd scarRewardedAd = new ScarRewardedAd(context, (AdRequestFactory) delegate, itemMetadata, d);
                // Rewarded ads reuse ScarLoadTask with 26 here and 28 on the ads3 branch, so each
                // of the four ScarLoadTask uses passes a different number.
                loadRewardedRunnable = new ScarLoadTask(this, scarRewardedAd, itemMetadata, 26);
                break;
            default:
                final RewardedAdAdapter rewardedAdapter = new RewardedAdAdapter(context, (ads3.AdRequestFactory) delegate, itemMetadata, d);
                loadRewardedRunnable = new ScarLoadTask(this, rewardedAdapter, itemMetadata, 28);
                break;
        }
        // As with the other two loads, the runnable goes to com.bumptech.glide.e_2.b0 instead of
        // being run here.
        com.bumptech.glide.e_2.b0(loadRewardedRunnable);
    }
}
