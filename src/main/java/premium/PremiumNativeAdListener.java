/*
 * Receives Appnext native-ad callbacks for one list row and turns them into view changes. Every
 * callback checks its arguments for null and calls the superclass before doing its own work. When
 * an ad loads, the listener inflates a fresh ad layout, connects the NativeAd to its media view,
 * clickable view and ad view, fills in images and text, and swaps that layout in for the row's
 * previous content. Variant 0 also logs impressions and clicks and pays a reward on the first
 * click while the reward badge is visible. On error, variant 0 removes the row and the other
 * variant hides it.
 */
package premium;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CommonHelpers;
import app.shop.adapter.AdProgrammaticViewHolder;
import app.shop.adapter.MelveRiaItemAdapter;
import app.ui.binding.ExpandableInstructionBinding;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.NativeAdBinding2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdView;
import images.ImageExtensions;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

/**
 * One listener serves two row kinds, selected by variant. Variant 0 expects a NativeAdViewHolder
 * owned by a PremiumAdapter. Any other value expects an AdProgrammaticViewHolder, and its error
 * path casts the owner to MelveRiaItemAdapter. A mismatched pair fails with ClassCastException
 * when the callback runs.
 */
public final class PremiumNativeAdListener extends NativeAdListener {
    /**
     * Set once in the constructor. 0 selects the premium-row path in every callback, and any other
     * value selects the programmatic-row path.
     */
    public final int variant;
    public final RecyclerView.ViewHolder holder;
    /**
     * In the shown callbacks it is read only for its log tag.
     */
    public final RecyclerView.Adapter owner;

    public PremiumNativeAdListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int variant) {
        this.variant = variant;
        this.holder = viewHolder;
        this.owner = adapter;
    }

    /**
     * Both variants forward to the superclass. Only variant 0 also logs the impression at level 5
     * under the adapter's tag.
     */
    @Override
    public final void adImpression(NativeAd nativeAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                super.adImpression(nativeAd);
                Logger2.log(5, ((PremiumAdapter) this.owner).logTag, "adImpression");
                return;
            default:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                super.adImpression(nativeAd);
                return;
        }
    }

    /**
     * Variant 0 pays at most one reward per row. Only when rewardVisible is true does it hide the
     * reward layout, call giveReward with the row's context and ad, and then set the matching list
     * item's status to FALSE. Any exception on the way is logged and not rethrown. The other
     * variant only forwards the click to the superclass.
     */
    @Override
    public final void onAdClicked(NativeAd nativeAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                super.onAdClicked(nativeAd);
                Logger2.log(5, ((PremiumAdapter) this.owner).logTag, "onAdClicked");
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) this.holder;
                if (nativeAdViewHolder.rewardVisible) {
                    PremiumAdapter premiumAdapter = nativeAdViewHolder.premiumAdapter;
                    try {
                        // The flag is cleared before anything that can fail. A later failure in
                        // this block, or a second click, therefore never reaches giveReward again
                        // for this row.
                        nativeAdViewHolder.rewardVisible = false;
                        NativeAdBinding2 nativeAdBinding2 = nativeAdViewHolder.bindingView;
                        if (nativeAdBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                            throw null;
                        }
                        LinearLayout llReward = (LinearLayout) nativeAdBinding2.rewardLayout;
                        Intrinsics.checkNotNullExpressionValue(llReward, "llReward");
                        llReward.setVisibility(View.GONE);
                        PremiumViewModel premiumViewModel = premiumAdapter.adHelper;
                        Context context = nativeAdViewHolder.context;
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        PremiumAd premiumAd = nativeAdViewHolder.ad;
                        if (premiumAd != null) {
                            // The item's status is set to FALSE only after giveReward returns. If
                            // giveReward throws, the status stays as it was, but the reward badge
                            // is already hidden.
                            premiumViewModel.giveReward(context, premiumAd);
                            ((PremiumAd) premiumAdapter.items.get(nativeAdViewHolder.getAbsoluteAdapterPosition())).setStatus(Boolean.FALSE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ad");
                            throw null;
                        }
                    } catch (Exception e) {
                        Logger2.log(5, premiumAdapter.logTag, CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception: ")));
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                super.onAdClicked(nativeAd);
                return;
        }
    }

    /**
     * Variant 0 builds a NativeAdBinding2 layout inside the row's RelativeLayout root. Any
     * exception while filling it is logged and falls back to showNoAd, which removes the row. The
     * other variant builds a NativeAdBinding layout inside linearRoot. On failure it only logs, so
     * the row keeps whatever views it holds at that point.
     */
    @Override
    public final void onAdLoaded(NativeAd nativeAd, AppnextAdCreativeType appnextAdCreativeType) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                Intrinsics.checkNotNullParameter(appnextAdCreativeType, "creativeType");
                super.onAdLoaded(nativeAd, appnextAdCreativeType);
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) this.holder;
                ExpandableInstructionBinding expandableInstructionBinding = nativeAdViewHolder.binding;
                PremiumAd premiumAd = nativeAdViewHolder.ad;
                // The ad is checked before any view work, so a row without an ad throws before its
                // layout is touched.
                if (premiumAd == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ad");
                    throw null;
                }
                LayoutInflater inflater = LayoutInflater.from(((RelativeLayout) expandableInstructionBinding.root).getContext());
                RelativeLayout relativeLayout = (RelativeLayout) expandableInstructionBinding.root;
                // The new layout is stored on the holder before the wiring starts. That way
                // bindRewardView and later click handling find this layout and not an older one.
                NativeAdBinding2 inflateAdLayout = NativeAdBinding2.inflateAdLayout(inflater, relativeLayout);
                nativeAdViewHolder.bindingView = inflateAdLayout;
                try {
                    // The NativeAd is connected to its media view, clickable button and ad frame
                    // before any content is set or the layout is attached.
                    nativeAd.setMediaView((MediaView) inflateAdLayout.mediaView);
                    NativeAdBinding2 nativeAdBinding2 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    nativeAd.registerClickableViews(nativeAdBinding2.button);
                    NativeAdBinding2 nativeAdBinding22 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    nativeAd.setNativeAdView((NativeAdView) nativeAdBinding22.adFrame);
                    NativeAdBinding2 nativeAdBinding23 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    ImageView nativeAdMedia = nativeAdBinding23.programmatic;
                    Intrinsics.checkNotNullExpressionValue(nativeAdMedia, "nativeAdMedia");
                    Context context = relativeLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // String.valueOf turns a null image URL into the text "null", so loadImage
                    // always receives a non-null string.
                    ImageExtensions.loadImage(nativeAdMedia, String.valueOf(nativeAd.getWideImageURL()));
                    NativeAdBinding2 nativeAdBinding24 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    ImageView ivIcon = nativeAdBinding24.icon;
                    Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
                    ImageExtensions.loadImage(ivIcon, String.valueOf(nativeAd.getIconURL()), R.drawable.ic_downloading);
                    NativeAdBinding2 nativeAdBinding25 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    ((MediaView) nativeAdBinding25.mediaView).setClickEnabled(true);
                    NativeAdBinding2 nativeAdBinding26 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    nativeAdBinding26.descText.setText(nativeAd.getAdDescription());
                    NativeAdBinding2 nativeAdBinding27 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    nativeAdBinding27.titleText.setText(nativeAd.getAdTitle());
                    NativeAdBinding2 nativeAdBinding28 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding28 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    nativeAdBinding28.button.setText(nativeAd.getCTAText());
                    // Everything in the row root is removed, and the inflated ad root is then
                    // added as its only child. The ad replaces the loader and title that were
                    // there before.
                    relativeLayout.removeAllViews();
                    RelativeLayout relativeLayout2 = (RelativeLayout) expandableInstructionBinding.root;
                    NativeAdBinding2 nativeAdBinding29 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding29 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                    relativeLayout2.addView((NativeAdView) nativeAdBinding29.root);
                    NativeAdBinding2 nativeAdBinding210 = nativeAdViewHolder.bindingView;
                    if (nativeAdBinding210 != null) {
                        // bindRewardView runs last because it needs both holder.ad and the final
                        // layout's description, reward and icon views.
                        nativeAdViewHolder.bindRewardView(nativeAdBinding210);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                        throw null;
                    }
                } catch (Exception e) {
                    Logger2.log(5, nativeAdViewHolder.premiumAdapter.logTag, CommonHelpers.appendExceptionMessage(e, new StringBuilder("Error Exception: ")));
                    // Any failure in the wiring removes the row, which differs from the other
                    // variant.
                    nativeAdViewHolder.showNoAd();
                    return;
                }
            // Programmatic row: the secondary text serves as both the clickable view and the
            // call-to-action label. The description is limited to two lines with an ellipsis only
            // after the new layout has replaced the old children.
            default:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                Intrinsics.checkNotNullParameter(appnextAdCreativeType, "creativeType");
                super.onAdLoaded(nativeAd, appnextAdCreativeType);
                AdProgrammaticViewHolder adProgrammaticViewHolder = (AdProgrammaticViewHolder) this.holder;
                NativeAdBinding nativeAdBinding3 = adProgrammaticViewHolder.binding;
                View view = nativeAdBinding3.linearRoot;
                LayoutInflater inflater2 = LayoutInflater.from(((LinearLayout) view).getContext());
                NativeAdBinding inflate = NativeAdBinding.inflate(inflater2, (LinearLayout) view);
                TextView tvDesc = inflate.primaryText;
                View mMediaView = inflate.mediaView;
                TextView tvSecondarryText = inflate.secondaryText;
                try {
                    nativeAd.setMediaView((MediaView) mMediaView);
                    nativeAd.registerClickableViews(tvSecondarryText);
                    nativeAd.setNativeAdView((NativeAdView) inflate.nativeAdView);
                    ImageView imageView = (ImageView) inflate.imageView;
                    Intrinsics.checkNotNullExpressionValue(imageView, "nativeAdMedia");
                    Context context2 = ((LinearLayout) view).getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                    ImageExtensions.loadImage(imageView, String.valueOf(nativeAd.getWideImageURL()));
                    ((MediaView) mMediaView).setClickEnabled(true);
                    tvDesc.setText(nativeAd.getAdDescription());
                    tvSecondarryText.setText(nativeAd.getCTAText());
                    ((LinearLayout) view).removeAllViews();
                    ((LinearLayout) view).addView((LinearLayout) inflate.linearRoot);
                    tvDesc.setMaxLines(2);
                    ViewGroup.LayoutParams layoutParams = tvDesc.getLayoutParams();
                    // -2 is WRAP_CONTENT, so the description view's height follows the clamped
                    // text.
                    layoutParams.height = -2;
                    tvDesc.setLayoutParams(layoutParams);
                    tvDesc.setEllipsize(TextUtils.TruncateAt.END);
                    return;
                } catch (Exception e2) {
                    // This variant has no fallback. The error is logged, and the row is neither
                    // hidden nor removed.
                    Logger2.log(5, adProgrammaticViewHolder.adapter.tag, CommonHelpers.appendExceptionMessage(e2, new StringBuilder("Error Exception: ")));
                    return;
                }
        }
    }

    /**
     * Both variants log the ad network's error message at level 5 under the owner's tag. Variant 0
     * then removes its row through showNoAd.
     */
    @Override
    public final void onError(NativeAd nativeAd, AppnextError appnextError) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                Intrinsics.checkNotNullParameter(appnextError, "appnextError");
                super.onError(nativeAd, appnextError);
                Logger2.log(5, ((PremiumAdapter) this.owner).logTag, "Error: " + appnextError.getErrorMessage());
                ((NativeAdViewHolder) this.holder).showNoAd();
                return;
            default:
                Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
                Intrinsics.checkNotNullParameter(appnextError, "appnextError");
                super.onError(nativeAd, appnextError);
                Logger2.log(5, ((MelveRiaItemAdapter) this.owner).tag, "Error: " + appnextError.getErrorMessage());
                // The other variant hides the row root but keeps the item in the
                // adapter, so positions do not shift.
                LinearLayout linearRoot = (LinearLayout) ((AdProgrammaticViewHolder) this.holder).binding.linearRoot;
                Intrinsics.checkNotNullExpressionValue(linearRoot, "getRoot(...)");
                linearRoot.setVisibility(View.GONE);
                return;
        }
    }
}
