/*
 * Requests a rewarded ad through RewardedAd.load, using the metadata value as ad unit id and the
 * RewardedListenerHolder's load callback. As a Callback, execute builds an error object from the
 * metadata through a.a and hands it to the inherited adsErrorHandler instead of loading.
 */
package app.ads4;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.adbase.BaseAdAdapter;
import app.ads3.AdRequestFactory;
import model.Callback;
import model.ItemMetadata;

public final class RewardedAdAdapter extends BaseAdAdapter implements Callback {
    public RewardedAdAdapter(Context context, AdRequestFactory adRequestFactory, ItemMetadata configModel, com.unity3d.scar.adapter.common.b_2 adapterListener) {
        super(context, configModel, adRequestFactory, adapterListener, 1);
        listenerHolder = new RewardedListenerHolder();
    }

    @Override
    public final void execute() {
        com.unity3d.scar.adapter.common.a error = com.unity3d.scar.adapter.common.a.a(adMetadata);
        adsErrorHandler.handleError(error);
    }

    @Override
    public final void loadAd(AdRequest builder) {
        // The cast relies on the constructor having stored a RewardedListenerHolder.
        RewardedAd.load(context, adMetadata.getValue(), builder, ((RewardedListenerHolder) listenerHolder).getListener());
    }
}
