/*
 * Starts SCAR ad loads for three formats, one per method: interstitial, banner and rewarded. Each
 * method uses the item's code to fetch a cached QueryInfo from queryCache. It then builds a
 * format-specific loader with that info and the listener held in d, wraps the loader in a
 * runnable, and passes it to com.bumptech.glide.e_2.b0. The same queryCache is given to the
 * ScarSignalAdapter, so whatever that adapter stores under a code is what these methods later read
 * back.
 */
package ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.room.w_2;

import app.ads.BannerAdLoader;
import app.ads.InterstitialAdLoader;
import app.ads.RewardedAdLoader;

import ads.scar2.ScarSignalAdapter;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import runnables.ActionRunnable;

import scartasks.ScarLoadTask;

import model.ItemMetadata;

public final class ScarAdapter extends e_2 {

  /**
   * Shared with the signal adapter created in the constructor, so entries are keyed by the item
   * codes that the load methods look up.
   */
  public final w_2 queryCache = new w_2(1);

  public ScarAdapter(b_2 unityAdsListener) {
    super(unityAdsListener);
    // Must use this exact queryCache instance. A separate cache would leave the lookups in a, b
    // and c unable to see the stored query info.
    a = new ScarSignalAdapter(queryCache);
  }

  @Override
  public final void a(Context context, ItemMetadata itemMetadata,
          ScarInterstitialAdHandler scarInterstitialAdHandler) {
    String code = itemMetadata.getCode();
    // Whatever the cache returns for this code is cast to QueryInfo and passed on unchecked.
    QueryInfo queryInfo = (QueryInfo) queryCache.b(code);
    b_2 unityAdsListener = this.d;
    InterstitialAdLoader  interstitialAdLoader = new InterstitialAdLoader(context, queryInfo, itemMetadata, unityAdsListener);
    ScarLoadTask scarLoader = new ScarLoadTask(this, interstitialAdLoader, itemMetadata, 23);
    com.bumptech.glide.e_2.b0(scarLoader);
  }

  @Override
  public final void b(Context context, RelativeLayout relativeLayout, ItemMetadata itemMetadata,
          int size, int size2, ScarBannerAdHandler scarBannerAdHandler) {
    String code = itemMetadata.getCode();
    QueryInfo queryInfo = (QueryInfo) queryCache.b(code);
    b_2 unityAdsListener = this.d;
    // Unlike the interstitial and rewarded paths, the banner loader also gets the target layout
    // and both size arguments, and it is wrapped in an ActionRunnable instead of a ScarLoadTask.
    BannerAdLoader bannerAdLoader = new BannerAdLoader(context, queryInfo, relativeLayout, itemMetadata, size, size2, unityAdsListener);
    ActionRunnable bannerLoader = new ActionRunnable(18, this, bannerAdLoader);
    com.bumptech.glide.e_2.b0(bannerLoader);
  }

  @Override
  public final void c(Context context, ItemMetadata itemMetadata,
          ScarRewardedAdHandler scarRewardedAdHandler) {
    String code = itemMetadata.getCode();
    QueryInfo queryInfo = (QueryInfo) queryCache.b(code);
    b_2 unityAdsListener = this.d;
    RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(context, queryInfo, itemMetadata, unityAdsListener);
    ScarLoadTask scarLoader = new ScarLoadTask(this, rewardedAdLoader, itemMetadata, 24);
    com.bumptech.glide.e_2.b0(scarLoader);
  }
}
