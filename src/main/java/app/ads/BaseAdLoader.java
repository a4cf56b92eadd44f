/*
 * Shared base for the banner, interstitial and rewarded loaders. loadAd wraps the stored QueryInfo
 * and config.getHint() in an AdInfo, builds an AdRequest from it and passes it to the subclass's
 * performLoad. Without a QueryInfo no request is built, and the result of a.b(config) goes to
 * callback.handleError instead.
 */
package app.ads;

import android.content.Context;

import base.HolderBase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.a;
import com.unity3d.scar.adapter.common.b_2;

import java.util.Objects;

import model.ItemMetadata;
import model.LoadCallback;

public abstract class BaseAdLoader {
    public final Context context;
    public final ItemMetadata config;
    public final QueryInfo queryInfo;
    public final b_2 callback;
    /**
     * Each subclass constructor assigns its own holder type here, and its performLoad casts it
     * back to that type.
     */
    public HolderBase listener;

    public BaseAdLoader(Context context, ItemMetadata config, QueryInfo queryInfo, b_2 adCallback) {
        this.context = context;
        this.config = config;
        this.queryInfo = queryInfo;
        this.callback = adCallback;
    }

    public abstract void performLoad(AdRequest adRequest);

    public final void loadAd(LoadCallback loadListener) {

        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, config.getHint());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
            // When a loadListener is given, a loader whose listener was never assigned stops here
            // with NullPointerException before any load starts.
            if (loadListener != null)
                Objects.requireNonNull(listener);
            performLoad(adRequest);
        } else {
            a error = a.b(config);
            callback.handleError(error);
        }
    }
}
