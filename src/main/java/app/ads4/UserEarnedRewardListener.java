/*
 * Reward listener whose onUserEarnedReward ignores the RewardItem, so earning a reward triggers
 * nothing.
 */
package app.ads4;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UserEarnedRewardListener implements OnUserEarnedRewardListener {
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
    }
}
