/*
 * Reacts to InMobi interstitial callbacks for one InterstitialAdViewHolder and updates that
 * holder's row in the PremiumAdapter. A successful load swaps the progress bar for the ad content
 * and enables the button, and a failed load removes the row. The reward is paid only when the ad
 * is dismissed after both the holder's rewarded flag and the unlock flag set by onRewardsUnlocked
 * are true. The holder carries the state shared between these callbacks and its bind method.
 */
package premium;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

import java.util.Map;

import logging.Logger2;
import app.ui.binding.NativeAdBinding2;

public final class InterstitialAdListener extends InterstitialAdEventListener {
    public final InterstitialAdViewHolder holder;
    public final PremiumAdapter fragment;

    public InterstitialAdListener(InterstitialAdViewHolder holder, PremiumAdapter fragment) {
        super();
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onAdDismissed(InMobiInterstitial p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdDismissed(p0);
        InterstitialAdViewHolder param = holder;
        if (param.rewarded && param.rewardUnlocked) {
            PremiumAdapter fragment = param.fragment;
            try {
                // Cleared before paying so a later dismissal through the same holder skips this
                // block; if giveReward then throws, the flag stays cleared and the error is only
                // logged.
                param.rewarded = false;
                View llGetReward = param.binding.bottomMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llGetReward, "llGetReward");
                llGetReward.setVisibility(View.GONE);
                PremiumViewModel adHelper = fragment.adHelper;
                Context context = param.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                PremiumAd ad = param.ad;
                if (ad == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                    throw null;
                }
                // After paying, the adapter item at the holder's position gets status FALSE, so
                // later binds of that item no longer ask canShowAd. Any exception, including one
                // from the list lookup, is caught and logged.
                adHelper.giveReward(context, ad);
                ((PremiumAd) fragment.items.get(param.getAbsoluteAdapterPosition())).setStatus(Boolean.FALSE);
            } catch (Exception e) {
                Logger2.log(5, fragment.logTag, "Error Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitial, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
        super.onAdLoadFailed(interstitial, p1);
        InterstitialAdViewHolder param = holder;
        // On a failed load the button is disabled and the row is deleted at the holder's current
        // adapter position, if it still has one.
        param.binding.button.setEnabled(false);
        int position = param.getAbsoluteAdapterPosition();
        if (position != -1) {
            fragment.deleteItem(position);
        }
    }

    @Override
    public final void onAdLoadSucceeded(InMobiInterstitial interstitial, AdMetaInfo adInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interstitial, "inMobiInterstitial");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "adInfo");
        super.onAdLoadSucceeded(interstitial, adInfo);
        InterstitialAdViewHolder param = holder;
        NativeAdBinding2 adBinding = param.binding;
        View pbLoader = (ProgressBar) adBinding.rewardLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
        pbLoader.setVisibility(View.GONE);
        View rlAdsContent = (RelativeLayout) adBinding.mediaView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rlAdsContent, "rlAdsContent");
        rlAdsContent.setVisibility(View.VISIBLE);
        adBinding.titleText.setText(adInfo.getCreativeID());
        adBinding.button.setEnabled(true);
        param.interstitial = interstitial;
    }

    @Override
    public final void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map rewards) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inMobiInterstitial, "inMobiInterstitial");
        super.onRewardsUnlocked(inMobiInterstitial, rewards);
        holder.rewardUnlocked = true;
    }
}
