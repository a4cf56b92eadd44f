/*
 * Creates one InterstitialLoadListener per holder and exposes it as the InterstitialAdLoadCallback
 * that InterstitialAdAdapter passes to InterstitialAd.load; the ListenerHolder base receives 2.
 */
package app.ads4;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners.ListenerHolder;

public final class InterstitialListenerHolder extends ListenerHolder {
    public final InterstitialLoadListener listener = new InterstitialLoadListener();

    public InterstitialListenerHolder() {
        super(2);
        new InterstitialFullScreenListener();
    }

    public final InterstitialAdLoadCallback getListener() {
        return this.listener;
    }
}
