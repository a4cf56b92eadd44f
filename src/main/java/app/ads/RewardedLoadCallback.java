/*
 * Rewarded load callback with no overrides; loads and failures use inherited handling.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
}
