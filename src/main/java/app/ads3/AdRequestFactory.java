/*
 * Builds AdMob ad requests from one shared setup: newBuilder sets the request agent from the held
 * config and attaches the AdMob network extras bundle, and both build methods finish that builder,
 * one after adding an ad string.
 */
package app.ads3;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import adconfig.ScarAdConfig;

public final class AdRequestFactory {

    public final ScarAdConfig config;

    public AdRequestFactory(ScarAdConfig config) {
        this.config = config;
    }

    public final AdRequest buildRequest() {
        return newBuilder().build();
    }

    public final AdRequest buildRequestWithAdString(String adString) {
        return newBuilder()
                .setAdString(adString)
                .build();
    }

    public final AdRequest.Builder newBuilder() {
        AdRequest.Builder builder = new AdRequest.Builder().setRequestAgent(config.getRequestAgent());
        return builder.addNetworkExtrasBundle(AdMobAdapter.class, ScarAdConfig.getNetworkExtras());
    }
}
