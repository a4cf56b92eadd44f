/*
 * Requests a rewarded ad. performLoad passes the context, the unit id from config.getValue(), the
 * built request and the holder's load callback to RewardedAd.load. execute, required by Callback,
 * loads nothing and passes the result of a.a(config) to callback.handleError.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.scar.adapter.common.a;
import com.unity3d.scar.adapter.common.b_2;

import model.Callback;
import model.ItemMetadata;

public final class RewardedAdLoader extends BaseAdLoader implements Callback {


    public RewardedAdLoader(Context context, QueryInfo query, ItemMetadata config, b_2 callback) {
        super(context, config, query, callback);
        this.listener = new ListenerHost();
    }

    @Override
    public final void performLoad(AdRequest adRequest) {
        String id = config.getValue();
        // The cast relies on the constructor having stored a ListenerHost in listener.
        RewardedAdLoadCallback callback = ((ListenerHost) listener).getCallback();
        RewardedAd.load(context, id, adRequest, callback);
    }

    @Override
    public final void execute() {
        a error = a.a(config);
        callback.handleError(error);
    }
}
