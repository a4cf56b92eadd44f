package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Reward listener with no added members in this class.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
}
