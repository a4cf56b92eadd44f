/*
 * Keeps a list of banner adapters and passes every call on to all of them. initialize must run
 * first: it clears the list, adds one InMobi and one Unity adapter, and gives each one the
 * activity. loadBanner and loadNative then pass the same size and callback to every adapter, in
 * list order. Before initialize the list is empty, so both load calls do nothing.
 */
package ads;

import android.app.Activity;

import com.garnevio.cashtree.data.model.BannerSize;

import java.util.ArrayList;
import java.util.Iterator;

import banner.ads.BannerAdapter;
import banner.ads.InMobiBannerAdapter;
import banner.ads.UnityBannerAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdManager {
    public final ArrayList<BannerAdapter> adLoaders = new ArrayList<>();

    public final void initialize(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Clearing first means a second initialize call replaces the two adapters instead of
        // adding a second pair.
        adLoaders.clear();
        ArrayList<BannerAdapter> adLoaders = this.adLoaders;
        adLoaders.add(new InMobiBannerAdapter());
        adLoaders.add(new UnityBannerAdapter());
        Iterator<BannerAdapter> it = adLoaders.iterator();
        while (it.hasNext()) {
            it.next().setContext(context);
        }
    }

    public final void loadBanner(BannerSize bannerSize, Function1 listener) {
        Iterator<BannerAdapter> it = adLoaders.iterator();
        while (it.hasNext()) {
            it.next().displayBanner(bannerSize, listener);
        }
    }

    public final void loadNative(BannerSize bannerSize, Function2 callback) {
        Iterator<BannerAdapter> it = adLoaders.iterator();
        while (it.hasNext()) {
            it.next().requestAd(bannerSize, callback);
        }
    }
}
