/*
 * Builds Google Mobile Ads AdRequest objects. Both build methods start from createBuilder, so each
 * request carries the request agent from the held ScarAdConfig and the network extras registered
 * for AdMobAdapter; buildWithAdString also sets an ad string.
 */
package app.ads2;

import adconfig.ScarAdConfig;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public final ScarAdConfig agentProvider;

    public AdRequestFactory(ScarAdConfig agentProvider) {
        this.agentProvider = agentProvider;
    }

    public final AdRequest build2() {
        return createBuilder().build();
    }

    public final AdRequest buildWithAdString(String adString) {
        return createBuilder().setAdString(adString).build();
    }

    public final AdRequest.Builder createBuilder() {
        return new AdRequest.Builder()
            .setRequestAgent(agentProvider.getRequestAgent())
            .addNetworkExtrasBundle(
                AdMobAdapter.class, ScarAdConfig.getNetworkExtras());
    }
}
