/*
 * Holds one row of the premium list that shows an Appnext native ad. When the ad loads, the
 * listener inflates an ad layout into this row, stores it in bindingView and calls bindRewardView
 * to shape the description and choose the reward badge. showNoAd is the failure path: it records
 * the ad's unit id in the adapter and removes the row. The click handler reads rewardVisible here
 * and clears it once the reward is paid.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.EventHelpers;
import app.ui.binding.ExpandableInstructionBinding;
import app.ui.binding.NativeAdBinding2;

import com.appnext.nativeads.NativeAd;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    /**
     * The premium entry behind this row. It must be assigned before bindRewardView or showNoAd
     * runs, because both throw an uninitialized-property exception when it is null.
     */
    public PremiumAd ad;
    /**
     * The ad layout inflated by the listener's load callback. Click handling reads it later to
     * hide the reward layout.
     */
    public NativeAdBinding2 bindingView;
    public final ExpandableInstructionBinding binding;
    public final Context context;
    public NativeAd nativeAd;
    public final PremiumAdapter premiumAdapter;
    /**
     * While true, the reward layout is shown and the next ad click pays a reward. The listener
     * sets it to false on that first rewarded click.
     */
    public boolean rewardVisible;

    public NativeAdViewHolder(PremiumAdapter premiumAdapter, ExpandableInstructionBinding expandableInstructionBinding) {
        super(expandableInstructionBinding.root);
        this.premiumAdapter = premiumAdapter;
        this.binding = expandableInstructionBinding;
        this.context = expandableInstructionBinding.root.getContext();
    }

    /**
     * Limits the description to two lines with an end ellipsis and shows or hides the reward
     * layout. It then picks the badge by reward type: "ctt" uses the ctt icon and string, "point"
     * uses the point icon and string, and any other type, null included, uses the cash (idr) icon
     * and string. Example: type "point" with reward 50 gives img_reward_point and
     * button_get_reward_point formatted with "50".
     */
    public final void bindRewardView(NativeAdBinding2 nativeAdBinding2) {
        TextView descText = nativeAdBinding2.descText;
        descText.setMaxLines(2);
        ScrollView descScroll = (ScrollView) nativeAdBinding2.descScroll;
        ViewGroup.LayoutParams layoutParams = descScroll.getLayoutParams();
        // -2 is WRAP_CONTENT, so the scroll wrapper shrinks to the two clamped lines instead of
        // keeping a fixed height.
        layoutParams.height = -2;
        descScroll.setLayoutParams(layoutParams);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout llReward = (LinearLayout) nativeAdBinding2.rewardLayout;
        Intrinsics.checkNotNullExpressionValue(llReward, "llReward");
        llReward.setVisibility(this.rewardVisible ? View.VISIBLE : View.GONE);
        PremiumAd premiumAd = this.ad;
        if (premiumAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        String rewardType = premiumAd.getRewardType();
        // areEqual is null-safe, so a null reward type matches neither "ctt" nor "point" and ends
        // in the cash branch.
        boolean c = Intrinsics.areEqual(rewardType, "ctt");
        Context context = this.context;
        TextView rewardText = nativeAdBinding2.rewardText;
        ImageView ivIcon = nativeAdBinding2.rewardIcon;
        if (c) {
            // The Resources returned by loadDrawableInto is used to format the reward label with
            // the reward as its only argument.
            Resources loadDrawableInto = EventHelpers.loadDrawableInto(context, R.drawable.ic_reward_ctt, ivIcon);
            Object[] objArr = new Object[1];
            PremiumAd premiumAd2 = this.ad;
            if (premiumAd2 != null) {
                objArr[0] = String.valueOf(premiumAd2.getReward());
                rewardText.setText(loadDrawableInto.getString(R.string.button_get_reward_ctt, objArr));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
        }
        if (Intrinsics.areEqual(rewardType, "point")) {
            Resources loadDrawableInto2 = EventHelpers.loadDrawableInto(context, R.drawable.img_reward_point, ivIcon);
            Object[] objArr2 = new Object[1];
            PremiumAd premiumAd3 = this.ad;
            if (premiumAd3 != null) {
                objArr2[0] = String.valueOf(premiumAd3.getReward());
                rewardText.setText(loadDrawableInto2.getString(R.string.button_get_reward_point, objArr2));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ad");
                throw null;
            }
        }
        // The fallback for every reward type other than "ctt" and "point".
        Resources loadDrawableInto3 = EventHelpers.loadDrawableInto(context, R.drawable.ic_reward_cash, ivIcon);
        Object[] objArr3 = new Object[1];
        PremiumAd premiumAd4 = this.ad;
        if (premiumAd4 != null) {
            objArr3[0] = String.valueOf(premiumAd4.getReward());
            rewardText.setText(loadDrawableInto3.getString(R.string.button_get_reward_idr, objArr3));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
    }

    /**
     * Failure path for this row. It shows "No Ads" in the title, hides the loader, adds the ad's
     * unit id as a string to the adapter's unitIds, and then asks the adapter to delete the row at
     * this holder's position.
     */
    public final void showNoAd() {
        ExpandableInstructionBinding expandableInstructionBinding = this.binding;
        expandableInstructionBinding.titleText.setText("No Ads");
        // In this layout the binding's contentWeb view is the loader.
        ProgressBar pbLoader = (ProgressBar) expandableInstructionBinding.contentWeb;
        Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
        pbLoader.setVisibility(View.GONE);
        PremiumAdapter premiumAdapter = this.premiumAdapter;
        ArrayList<String> arrayList = premiumAdapter.unitIds;
        PremiumAd premiumAd = this.ad;
        if (premiumAd != null) {
            arrayList.add(String.valueOf(premiumAd.getUnitId()));
            // If the holder is no longer bound, getAbsoluteAdapterPosition returns
            // RecyclerView.NO_POSITION (-1), and that value is passed to deleteItem unchanged.
            premiumAdapter.deleteItem(getAbsoluteAdapterPosition());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
    }
}
