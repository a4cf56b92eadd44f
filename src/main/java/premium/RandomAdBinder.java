/*
 * Fills a PlacedAdViewHolder with one ad picked at random from the items the placer reports as
 * valid, and pays the row's reward on its first click. bindRandomAd stores the pick on the holder
 * and asks the holder's adPlacer to preload it. It then loads the creative and icon images, sets
 * the title and description, and shows the bottom menu. An empty list, or any exception on the
 * way, ends in PlacedAdViewHolder.showNoAds, which removes the row.
 */
package premium;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.config.AdItem;
import nativeads.AdManager;
import app.ui.binding.NativeAdBinding2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import images.ImageExtensions;
import logging.Logger2;

public final class RandomAdBinder implements AdManager.Listener {
    public final PlacedAdViewHolder holder;
    public final PremiumAdapter premiumAdapter;

    public RandomAdBinder(PlacedAdViewHolder placedAdViewHolder, PremiumAdapter premiumAdapter) {
        this.holder = placedAdViewHolder;
        this.premiumAdapter = premiumAdapter;
    }

    /**
     * Expects the holder's adPlacer to be assigned already. If it is not, the
     * uninitialized-property exception is caught below and the row is removed.
     */
    public final void bindRandomAd(ArrayList<AdItem> validAds) {
        PremiumAdapter premiumAdapter = this.premiumAdapter;
        PlacedAdViewHolder placedAdViewHolder = this.holder;
        try {
            if (!validAds.isEmpty()) {
                // Pick a random index of the list
                IntRange indices = kotlin.collections.CollectionsKt.getIndices(validAds);
                Random.Default random = Random.Default;
                Intrinsics.checkNotNullParameter(random, "random");
                int index;
                try {
                    index = RandomKt.nextInt(random, indices);
                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                AdItem pickedAd = validAds.get(index);
                // The pick is stored on the holder before the placer is used, and every later read
                // goes through holder.adItem.
                placedAdViewHolder.adItem = pickedAd;
                AdManager adPlacer = placedAdViewHolder.adPlacer;
                if (adPlacer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adPlacer");
                    throw null;
                }
                // A null element in the list throws here. The outer catch then logs it and removes
                // the row, but adItem stays null.
                if (pickedAd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adItem");
                    throw null;
                }
                adPlacer.preload(pickedAd);
                NativeAdBinding2 nativeAdBinding2 = placedAdViewHolder.binding;
                RequestManager requests = Glide.with(placedAdViewHolder.context);
                AdItem adItem2 = placedAdViewHolder.adItem;
                if (adItem2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adItem");
                    throw null;
                }
                // The creative URL is loaded into the icon view, and the icon creative URL is
                // loaded into the reward icon with ic_bank as the extra drawable.
                requests.load(adItem2.creativeUrl).into(nativeAdBinding2.icon);
                ImageView ivIcon = nativeAdBinding2.rewardIcon;
                Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
                AdItem adItem3 = placedAdViewHolder.adItem;
                if (adItem3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adItem");
                    throw null;
                }
                String iconUrl = adItem3.iconCreativeUrl;
                // A null icon URL throws NullPointerException here, which ends in showNoAds like
                // any other failure.
                Intrinsics.checkNotNullExpressionValue(iconUrl, "icon_creative_url(...)");
                ImageExtensions.loadImage(ivIcon, iconUrl, R.drawable.ic_bank);
                // In this layout the mediaView slot is a TextView that shows the ad's title.
                TextView textView = (TextView) nativeAdBinding2.mediaView;
                AdItem adItem4 = placedAdViewHolder.adItem;
                if (adItem4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adItem");
                    throw null;
                }
                textView.setText(adItem4.title);
                TextView textView2 = nativeAdBinding2.descText;
                AdItem adItem5 = placedAdViewHolder.adItem;
                if (adItem5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adItem");
                    throw null;
                }
                textView2.setText(adItem5.description);
                View bottomMenu = nativeAdBinding2.bottomMenu;
                Intrinsics.checkNotNullExpressionValue(bottomMenu, "llBottomMenu");
                // The bottom menu becomes visible only when every earlier step succeeded.
                bottomMenu.setVisibility(View.VISIBLE);
            } else {
                Logger2.log(5, premiumAdapter.logTag, "Error Exception: No Ads");
                PlacedAdViewHolder.showNoAds(placedAdViewHolder);
            }
        } catch (Exception e) {
            Logger2.log(5, premiumAdapter.logTag, "Error Exception: " + e);
            PlacedAdViewHolder.showNoAds(placedAdViewHolder);
        }
    }

    /**
     * The reward step of a click (app.ads5.AdManager.handleClick): only the first click of a
     * loaded ad is rewarded; the placer opens the ad's address afterwards either way.
     */
    @Override
    public final void onAdClicked(AdItem item) {
        // String.valueOf logs a null redirect URL as "null" instead of throwing.
        Logger2.log(2, premiumAdapter.logTag, "Freakout onAdClicked: ".concat(String.valueOf(item.redirectUrl)));
        PlacedAdViewHolder holder = this.holder;
        // When loaded is false, the click is only logged.
        if (holder.loaded) {
            PremiumAdapter adapter = holder.premiumAdapter;
            try {
                adapter.adHelper.giveReward(holder.context, holder.ad);
                // loaded is cleared only after giveReward returns. If giveReward throws, loaded
                // stays true and the next click tries the reward again, which differs from the
                // Appnext row.
                holder.loaded = false;
                holder.binding.rewardLayout.setVisibility(View.GONE);
                ((PremiumAd) adapter.items.get(holder.getAbsoluteAdapterPosition())).setStatus(Boolean.FALSE);
            } catch (Exception e) {
                // A failed reward is only logged, and the click address still opens.
                e.printStackTrace();
                Logger2.log(5, adapter.logTag, "Error Exception: " + e.getMessage());
            }
        }
    }
}
