/*
 * Requests a full-screen interstitial ad. performLoad hands the context, the unit id from
 * config.getValue(), the built request and the holder's load callback to InterstitialAd.load.
 * execute, required by Callback, loads nothing and passes the result of a.a(config) to
 * callback.handleError.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a;
import com.unity3d.scar.adapter.common.b_2;

import model.Callback;
import model.ItemMetadata;

public final class InterstitialAdLoader extends BaseAdLoader implements Callback {

    public InterstitialAdLoader(Context context, QueryInfo query, ItemMetadata config, b_2 callback) {
        super(context, config, query, callback);
        this.listener = new InterstitialListenerHolder();
    }
    @Override
    public final void performLoad(AdRequest adRequest) {
        String id = config.getValue();

        // The cast holds because the constructor always installs an InterstitialListenerHolder.
        InterstitialAdLoadCallback listener = ((InterstitialListenerHolder) this.listener).getCallback();

        InterstitialAd.load(context, id, adRequest, listener);

    }

    @Override
    public final void execute() {
        a error = a.a(config);
        callback.handleError(error);
    }
}
