/*
 * Row holder for a premium entry that is filled by the ad placer instead of Appnext.
 * RandomAdBinder stores the randomly picked item in adItem, preloads it through adPlacer and draws
 * it into binding. The same binder pays a reward on click and then clears loaded. ad and adPlacer
 * must be assigned before binding, or the binder's checks throw and the row is removed through
 * showNoAds.
 */
package premium;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ads.config.AdItem;
import nativeads.AdManager;
import app.ui.binding.NativeAdBinding2;

import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlacedAdViewHolder extends RecyclerView.ViewHolder {
    public static final int CLINIT_MARKER = 0;
    public AdItem adItem;
    public AdManager adPlacer;
    public final NativeAdBinding2 binding;
    public final Context context;
    public PremiumAd ad;
    public final PremiumAdapter premiumAdapter;
    /**
     * Decides whether the next click pays a reward. RandomAdBinder clears it only after giveReward
     * returns without error.
     */
    public boolean loaded;

    public PlacedAdViewHolder(PremiumAdapter premiumAdapter, NativeAdBinding2 nativeAdBinding2) {
        super(nativeAdBinding2.getRoot());
        this.premiumAdapter = premiumAdapter;
        this.binding = nativeAdBinding2;
        this.context = nativeAdBinding2.getRoot().getContext();
    }

    /**
     * Static no-ads path: sets the label, hides the loader, records the unit id in
     * unitIds, then deletes the item at the current position. Throws if ad was never set.
     */
    public static final void showNoAds(PlacedAdViewHolder placedAdViewHolder) {
        NativeAdBinding2 nativeAdBinding2 = placedAdViewHolder.binding;
        // In this layout the "No Ads" label goes into the reward text, not a title view.
        nativeAdBinding2.rewardText.setText("No Ads");
        // The binding's adFrame view acts as the loader here.
        ProgressBar pbLoader = (ProgressBar) nativeAdBinding2.adFrame;
        Intrinsics.checkNotNullExpressionValue(pbLoader, "pbLoader");
        pbLoader.setVisibility(View.GONE);
        PremiumAdapter premiumAdapter = placedAdViewHolder.premiumAdapter;
        ArrayList<String> arrayList = premiumAdapter.unitIds;
        PremiumAd premiumAd = placedAdViewHolder.ad;
        if (premiumAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        arrayList.add(String.valueOf(premiumAd.getUnitId()));
        premiumAdapter.deleteItem(placedAdViewHolder.getAbsoluteAdapterPosition());
    }
}
