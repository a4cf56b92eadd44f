/*
 * Holds one BannerAdListener, created with the holder, and returns it typed as a plain AdListener;
 * the ListenerHolder base gets 2.
 */
package app.ads4;

import com.google.android.gms.ads.AdListener;

import app.listeners.ListenerHolder;

public final class BannerListenerHolder extends ListenerHolder {
    public final BannerAdListener listener = new BannerAdListener();

    public BannerListenerHolder() {
        super(2);
    }

    public final AdListener getListener() {
        return this.listener;
    }
}
