/*
 * Holder for the interstitial loader that builds one InterstitialLoadCallback in its constructor
 * and returns it through getCallback for InterstitialAd.load.
 */
package app.ads;

import base.HolderBase;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialListenerHolder extends HolderBase {

    public final InterstitialLoadCallback callback;

    public InterstitialListenerHolder() {
        super(0);
        this.callback = new InterstitialLoadCallback();
        new FullScreenCallback();
    }

    public final InterstitialAdLoadCallback getCallback() {
        return callback;
    }
}
