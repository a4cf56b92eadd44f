/*
 * Holds a premium-ad row whose item view is a loading layout, which NativeAdListener2 later fills
 * with an inflated native ad layout. bindRewardText formats the description and reward badge on
 * that ad layout. showNoAds switches the row to a "No Ads" message, records the ad's unit id in
 * the adapter's unitIds and deletes the row. The ad field has to be set before either method runs,
 * or they throw UninitializedPropertyAccessException.
 */
package premium;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import java.util.ArrayList;

import app.helpers.EventHelpers;
import app.ui.binding.ExpandableInstructionBinding;
import app.ui.binding.NativeAdBinding2;

public final class NativeAdViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * The root of this binding is the item view; on a successful load its children are replaced by
     * the ad layout.
     */
    public final ExpandableInstructionBinding loadingBinding;
    public final PremiumAdapter fragment;
    /**
     * Controls the reward bar in bindRewardText and gates the one-time payout in
     * NativeAdListener2.onAdClicked.
     */
    public boolean rewardUnlocked;

    public final Context context;
    /**
     * Null until NativeAdListener2.onAdLoadSucceeded inflates the ad layout.
     */
    public NativeAdBinding2 binding;
    public PremiumAd ad;

    public static final int DEFAULT_INDEX = 0;

    public NativeAdViewHolder2(PremiumAdapter fragment, ExpandableInstructionBinding loadingBinding) {
        super((RelativeLayout) loadingBinding.root);
        this.fragment = fragment;
        this.loadingBinding = loadingBinding;
        this.context = ((RelativeLayout) loadingBinding.root).getContext();
    }

    /**
     * Clamps the description to two lines ending in an ellipsis, with its scroll container set to
     * wrap content (-2 is ViewGroup.LayoutParams.WRAP_CONTENT). The reward bar is visible only
     * while rewardUnlocked is true.
     */
    public final void bindRewardText(NativeAdBinding2 binding) {
        TextView descText = binding.descText;
        descText.setMaxLines(2);
        View descScroll = (ScrollView) binding.descScroll;
        ViewGroup.LayoutParams layoutParams = descScroll.getLayoutParams();
        layoutParams.height = -2;
        descScroll.setLayoutParams(layoutParams);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        View llReward = (LinearLayout) binding.rewardLayout;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llReward, "llReward");
        llReward.setVisibility(!rewardUnlocked ? View.GONE : View.VISIBLE);
        PremiumAd ad = this.ad;
        if (ad == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        // Same mapping as the interstitial row, "ctt", "point", else cash: with type "ctt" and
        // reward 100, the text is button_get_reward_ctt formatted with "100".
        String rewardType = ad.getRewardType();
        boolean isCtt = kotlin.jvm.internal.Intrinsics.areEqual(rewardType, "ctt");
        Context context = this.context;
        TextView rewardText = binding.rewardText;
        ImageView rewardIcon = binding.rewardIcon;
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
    }

    /**
     * The row is deleted at the holder's adapter position as it stands when this is called.
     */
    public final void showNoAds() {
        ExpandableInstructionBinding loading = loadingBinding;
        loading.titleText.setText("No Ads");
        View pbLoader = (ProgressBar) loading.contentWeb;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
        pbLoader.setVisibility(View.GONE);
        PremiumAdapter adapter = fragment;
        ArrayList unitIds = adapter.unitIds;
        PremiumAd unitAd = ad;
        if (unitAd == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        // Stored as a string, so a null unit id is recorded as "null";
        // InterstitialAdViewHolder.bind checks this list and skips loading any listed id.
        unitIds.add(String.valueOf(unitAd.getUnitId()));
        adapter.deleteItem(getAbsoluteAdapterPosition());
    }
}
