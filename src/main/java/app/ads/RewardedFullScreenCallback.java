/*
 * Rewarded full-screen callback with no overrides; every event keeps inherited behaviour.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
}
