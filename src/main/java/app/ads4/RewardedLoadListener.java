/*
 * Empty RewardedAdLoadCallback subclass that inherits load success and failure callbacks
 * unchanged.
 */
package app.ads4;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadListener extends RewardedAdLoadCallback {
}
