/*
 * Holds one Unity rewarded-video row of the premium list. bind records the ad and its index and,
 * for an ad with no status yet, decides whether a reward is claimable. It then sets the reward
 * icon, text and button label and starts loading the ad. UnityLoadListener completes the load by
 * revealing the content, and UnityShowListener later reads rewardClaimed and premiumAd to pay out.
 */
package premium;

import app.helpers.EventHelpers;
import app.ui.binding.NativeAdBinding2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.base.MultiActionClickListener;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBinding2 binding;
    public final PremiumAdapter fragment;
    public final Context context;
    /**
     * True while this row's reward can be claimed; it controls the bottom menu and is cleared
     * after a completed view pays out.
     */
    public boolean rewardClaimed;
    public PremiumAd premiumAd;
    /**
     * The index given at bind time; the listeners use getAbsoluteAdapterPosition instead.
     */
    public int position;

    public static final int initialValue = 0;

    public VideoViewHolder(PremiumAdapter fragment, NativeAdBinding2 binding) {
        super(binding.getRoot());
        this.fragment = fragment;
        this.binding = binding;
        this.context = binding.getRoot().getContext();
    }

    public void bind(PremiumAd item, int index) {
        Intrinsics.checkNotNullParameter(item, "item");

        premiumAd = item;
        position = index;

        NativeAdBinding2 b = binding;

        // Only an ad without a status is rechecked; otherwise rewardClaimed keeps its earlier
        // value, which on a recycled holder may come from a different ad.
        if (item.getStatus() == null) {
            // getClass() throws NullPointerException if adHelper is null before the static check
            // runs.
            fragment.adHelper.getClass();
            rewardClaimed = PremiumViewModel.canShowAd(context, premiumAd);
        }

        ((ProgressBar) b.rewardLayout).setVisibility(View.VISIBLE);
        ((RelativeLayout) b.mediaView).setVisibility(View.GONE);
        b.bottomMenu.setVisibility(rewardClaimed ? View.VISIBLE : View.GONE);

        // A reward of 100 of type "point" uses img_reward_point and formats
        // button_get_reward_point with "100"; any type other than ctt and point, including null,
        // uses the cash icon and text.
        if (Intrinsics.areEqual(premiumAd.getRewardType(), "ctt")) {
            Resources resources = EventHelpers.loadDrawableInto(context, R.drawable.ic_reward_ctt, b.rewardIcon);

            b.rewardText.setText(resources.getString(R.string.button_get_reward_ctt, String.valueOf(premiumAd.getReward())));
        } else if (Intrinsics.areEqual(premiumAd.getRewardType(), "point")) {
            Resources resources = EventHelpers.loadDrawableInto(context, R.drawable.img_reward_point, b.rewardIcon);

            b.rewardText.setText(resources.getString(R.string.button_get_reward_point, String.valueOf(premiumAd.getReward())));
        } else {
            Resources resources = EventHelpers.loadDrawableInto(context, R.drawable.ic_reward_cash, b.rewardIcon);

            b.rewardText.setText(resources.getString(R.string.button_get_reward_idr, String.valueOf(premiumAd.getReward())));
        }

        // A server-supplied label takes priority, and button_play_now is used only when none is
        // given.
        if (premiumAd.getButtonLabel() != null) {
            b.button.setText(premiumAd.getButtonLabel());
        } else {
            b.button.setText(context.getString(R.string.button_play_now));
        }

        b.programmatic.setImageResource(R.drawable.bg_video_reward);

        // The load starts only after the views are reset, so the load callback is what reveals the
        // content.
        loadAd();

        b.button.setOnClickListener(new MultiActionClickListener(fragment, binding, this, 1));
    }

    public void loadAd() {
        PremiumAdapter ad = fragment;
        // Only load ads whose unit id is not already tracked by the adapter
        if (ad.unitIds.indexOf(premiumAd.getUnitId()) == -1) {
            UnityAds.load(premiumAd.getUnitId(), new UnityLoadListener(this, ad));
        }
    }
}
