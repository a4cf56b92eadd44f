/*
 * Common shape for banner ad sources: the shown adapters need setContext before loading, then a
 * banner is requested with a two-argument callback or displayed with a one-argument one.
 */
package banner.ads;

import android.app.Activity;

import com.garnevio.cashtree.data.model.BannerSize;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface BannerAdapter {
    void requestAd(BannerSize size, Function2 callback);

    void displayBanner(BannerSize size, Function1 callback);

    void setContext(Activity activity);
}
