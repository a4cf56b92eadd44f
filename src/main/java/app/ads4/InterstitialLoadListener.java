/*
 * Empty InterstitialAdLoadCallback subclass that inherits load success and failure callbacks
 * unchanged.
 */
package app.ads4;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
}
