/*
 * Requests an interstitial through InterstitialAd.load, using the metadata value as ad unit id and
 * the holder's load callback. As a Callback, execute builds an error object from the metadata
 * through a.a and passes it to the inherited adsErrorHandler, without starting any load.
 */
package app.ads4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adbase.BaseAdAdapter;
import app.ads3.AdRequestFactory;
import model.Callback;
import model.ItemMetadata;

public final class InterstitialAdAdapter extends BaseAdAdapter implements Callback {
    public InterstitialAdAdapter(Context context, AdRequestFactory adRequestFactory, ItemMetadata configModel, com.unity3d.scar.adapter.common.b_2 adapterListener) {
        super(context, configModel, adRequestFactory, adapterListener, 1);
        listenerHolder = new InterstitialListenerHolder();
    }

    @Override
    public final void execute() {
        com.unity3d.scar.adapter.common.a error = com.unity3d.scar.adapter.common.a.a(adMetadata);
        adsErrorHandler.handleError(error);
    }

    @Override
    public final void loadAd(AdRequest builder) {
        // The cast relies on the constructor having stored an InterstitialListenerHolder.
        InterstitialAd.load(context, adMetadata.getValue(), builder, ((InterstitialListenerHolder) listenerHolder).getListener());
    }
}
