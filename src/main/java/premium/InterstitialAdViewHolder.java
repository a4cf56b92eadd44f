/*
 * Binds one premium ad row backed by an InMobi interstitial. bind fills the reward badge, button
 * label and background from the PremiumAd, decides whether the reward bar is shown, and starts an
 * interstitial load unless the ad's unit id is already in the adapter's unitIds.
 * InterstitialAdListener then reveals the content or removes the row. The public fields rewarded,
 * rewardUnlocked, ad and interstitial are shared with that listener, so bind has to run before any
 * callback reads ad.
 */
package premium;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.ads.InMobiInterstitial;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

import java.io.IOException;
import java.util.ArrayList;

import app.ui.click.ClickDispatcher;
import app.helpers.EventHelpers;
import logging.Logger2;
import app.ui.binding.NativeAdBinding2;

public final class InterstitialAdViewHolder extends RecyclerView.ViewHolder {
    public final PremiumAdapter fragment;
    public final NativeAdBinding2 binding;

    public final Context context;

    /**
     * Drives the reward bar and the payout; bind sets it only for items whose status is null,
     * otherwise it keeps the holder's previous value, and the listener clears it after paying.
     */
    public boolean rewarded;
    /**
     * Set by InterstitialAdListener.onRewardsUnlocked; together with rewarded it gates the payout
     * on dismissal.
     */
    public boolean rewardUnlocked;
    public int position;
    /**
     * Assigned by bind; each read checks for null and throws UninitializedPropertyAccessException,
     * so the holder cannot be used before its first bind.
     */
    public PremiumAd ad;
    /**
     * The interstitial created by the latest load, assigned again by the listener when that load
     * succeeds.
     */
    public InMobiInterstitial interstitial;

    public static final int DEFAULT_INDEX = 0;

    public InterstitialAdViewHolder(PremiumAdapter fragment, NativeAdBinding2 binding) {
        super(binding.getRoot());
        this.fragment = fragment;
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public final void bind(PremiumAd item, int pos) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        PremiumAdapter param = fragment;
        Logger2.log(5, param.logTag, "InMobiInterstitial");
        this.ad = item;
        position = pos;
        // Only a null status lets canShowAd decide rewarded; the listener sets status FALSE after
        // paying, which skips this step on later binds of that item.
        Boolean adStatus = item.getStatus();
        Context context = this.context;
        if (adStatus == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            PremiumAd statusAd = this.ad;
            if (statusAd == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
            param.adHelper.getClass();
            rewarded = PremiumViewModel.canShowAd(context, statusAd);
        }
        // Each bind resets the row to its loading look: progress bar visible and ad content hidden
        // until onAdLoadSucceeded swaps them.
        NativeAdBinding2 adBinding = binding;
        View pbLoader = (ProgressBar) adBinding.rewardLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
        pbLoader.setVisibility(View.VISIBLE);
        View rlAdsContent = (RelativeLayout) adBinding.mediaView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rlAdsContent, "rlAdsContent");
        rlAdsContent.setVisibility(View.GONE);
        View llGetReward = adBinding.bottomMenu;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llGetReward, "llGetReward");
        llGetReward.setVisibility(rewarded ? View.VISIBLE : View.GONE);
        PremiumAd rewardAd = this.ad;
        if (rewardAd == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        // The reward type picks icon and string: "ctt" and "point" have their own resources, and
        // any other value, including null, falls to the cash variant. With type "point" and reward
        // 50, the text is button_get_reward_point formatted with "50".
        String rewardType = rewardAd.getRewardType();
        boolean isCtt = kotlin.jvm.internal.Intrinsics.areEqual(rewardType, "ctt");
        TextView rewardText = adBinding.rewardText;
        ImageView rewardIcon = adBinding.rewardIcon;
        if (isCtt) {
            Resources resources = EventHelpers.loadDrawableInto(context, R.drawable.ic_reward_ctt, rewardIcon);
            Object[] objects = new Object[1];
            PremiumAd current = this.ad;
            if (current == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
            objects[0] = String.valueOf(current.getReward());
            rewardText.setText(resources.getString(R.string.button_get_reward_ctt, objects));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(rewardType, "point")) {
            Resources resources = EventHelpers.loadDrawableInto(context, R.drawable.img_reward_point, rewardIcon);
            Object[] objects = new Object[1];
            PremiumAd current = this.ad;
            if (current == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
            objects[0] = String.valueOf(current.getReward());
            rewardText.setText(resources.getString(R.string.button_get_reward_point, objects));
        } else {
            Resources resources = EventHelpers.loadDrawableInto(context, R.drawable.ic_reward_cash, rewardIcon);
            Object[] objects = new Object[1];
            PremiumAd current = this.ad;
            if (current == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
            objects[0] = String.valueOf(current.getReward());
            rewardText.setText(resources.getString(R.string.button_get_reward_idr, objects));
        }
        PremiumAd labelAd = this.ad;
        if (labelAd == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        // A null label from the ad falls back to the button_play_now string.
        String buttonLabel = labelAd.getButtonLabel();
        Button button = adBinding.button;
        if (buttonLabel != null) {
            PremiumAd current = this.ad;
            if (current == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
            button.setText(current.getButtonLabel());
        } else {
            button.setText(context.getString(R.string.button_play_now));
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            adBinding.programmatic.setImageResource(R.drawable.bg_video_reward);
        } catch (IOException e) {
            e.printStackTrace();
            Object[] types = {"Error IOException: " + e.getLocalizedMessage()};
            Logger2.log(5, param.logTag, types);
        }
        // NativeAdViewHolder2.showNoAds adds the unit ids of failed loads to this list; a listed
        // id is not loaded again, so no listener callback will later reveal this row's content.
        ArrayList unitIds = param.unitIds;
        PremiumAd unitAd = this.ad;
        if (unitAd == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        if (unitIds.indexOf(unitAd.getUnitId()) == -1) {
            PremiumAd idAd = this.ad;
            if (idAd == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
            String unitId = idAd.getUnitId();
            // The unit id has to be a decimal number, since Long.parseLong otherwise throws
            // NumberFormatException out of bind; a null unit id uses a fixed fallback placement
            // id.
            long placementId = unitId != null ? Long.parseLong(unitId) : 1547701788439L;
            InterstitialAdListener listener = new InterstitialAdListener(this, param);
            // The new listener captures this holder and the adapter; the interstitial is stored in
            // the field before load() is called, so the field is set even if the load fails.
            Activity activity = param.activity;
            (interstitial = new InMobiInterstitial(activity, placementId, listener)).load();
        }
        // The click handler is attached on every bind, whether or not a load was started.
        button.setOnClickListener(new ClickDispatcher(this, 28));
    }
}
