/*
 * Shows a banner ad inside a caller-supplied RelativeLayout. The constructor creates the AdView
 * and a BannerListenerHolder. loadAd then attaches the view, sizes it, sets the ad unit id and
 * listener, and starts the request. Width, height and the container are fixed at construction, so
 * every load uses the same size and parent.
 */
package app.ads4;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.adbase.BaseAdAdapter;
import app.ads3.AdRequestFactory;
import model.ItemMetadata;

public final class BannerAdapter extends BaseAdAdapter {
    public final AdView adView;
    public final RelativeLayout bannerContainer;
    public final int width;
    public final int height;

    public BannerAdapter(Context context, final RelativeLayout bannerContainer, final AdRequestFactory adRequestFactory, ItemMetadata configModel, final int width, final int height, com.unity3d.scar.adapter.common.b_2 adapterListener) {
        super(context, configModel, adRequestFactory, adapterListener, 1);
        this.bannerContainer = bannerContainer;
        this.width = width;
        this.height = height;
        adView = new AdView(context);
        listenerHolder = new BannerListenerHolder();
    }

    @Override
    public final void loadAd(AdRequest builder) {
        // adView is assigned in the constructor and never reassigned, so in practice only a null
        // container makes the load a silent no-op.
        if (bannerContainer != null && adView != null) {
            bannerContainer.addView(adView);
            adView.setAdSize(new AdSize(width, height));
            // The ad unit id is whatever string the metadata's getValue returns.
            adView.setAdUnitId(adMetadata.getValue());
            // The cast relies on the constructor having stored a BannerListenerHolder in the
            // inherited field.
            AdListener listener = ((BannerListenerHolder) listenerHolder).getListener();
            adView.setAdListener(listener);
            adView.loadAd(builder);
        }
    }
}
