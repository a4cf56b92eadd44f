/*
 * Owns one BannerAdListener and hands it out as an AdListener for the banner AdView.
 */
package app.ads;

import base.HolderBase;

import com.google.android.gms.ads.AdListener;

public final class BannerListenerHolder extends HolderBase {

    public final BannerAdListener listener = new BannerAdListener();

    public BannerListenerHolder() {
        super(0);
    }

    public final AdListener getListener() {
        return listener;
    }
}
