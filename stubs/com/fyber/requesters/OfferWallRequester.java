// Stand-in for com.fyber.requesters.OfferWallRequester (the Fyber SDK is not served by any
// registry): request() answers on the main looper as the network would: an Intent opening the
// stand-in offer wall, or UNABLE_TO_REQUEST_ADS while Fyber.noFill is set.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;
import com.fyber.ads.ofw.OfferWallActivity;

public class OfferWallRequester {
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        final boolean fill = !Fyber.noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdAvailable(new Intent(context, OfferWallActivity.class));
            } else {
                callback.onRequestError(RequestError.UNABLE_TO_REQUEST_ADS);
            }
        });
    }
}
