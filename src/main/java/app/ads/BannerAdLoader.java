/*
 * Loads one banner ad into a given layout. The constructor creates the AdView and the banner's own
 * listener holder. performLoad, called by the base loadAd, then adds the view to the container,
 * sizes it, sets the unit id from config and starts the request with the library's listener
 * attached.
 */
package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.b_2;

import model.ItemMetadata;

public final class BannerAdLoader extends BaseAdLoader {

    public final RelativeLayout container;
    public final int adWidth;
    public final int adHeight;

    public final AdView adView;

    public BannerAdLoader(
            Context context,
            QueryInfo queryInfo,
            RelativeLayout container,
            ItemMetadata config,
            int adWidth,
            int adHeight,
            b_2 callback) {
        super(context, config, queryInfo, callback);
        this.container = container;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adView = new AdView(context);
        // performLoad casts listener back to this type, so it must stay a BannerListenerHolder.
        this.listener = new BannerListenerHolder();
    }


    @Override
    public final void performLoad(AdRequest adRequest) {
        if (container == null || adView == null) return;

        // The view is added on every call, and a view that already has a parent cannot be added
        // again, so run this once per loader.
        container.addView(adView);
        // AdSize takes width and height in density-independent pixels.
        AdSize adSize = new AdSize(adWidth, adHeight);

        adView.setAdSize(adSize);
        adView.setAdUnitId(config.getValue());
        adView.setAdListener(((BannerListenerHolder) listener).getListener());
        adView.loadAd(adRequest);
    }
}
