/*
 * Drives an InMobi native ad placed inside a NativeAdViewHolder2 row that starts with a loading
 * layout. On a successful load this listener inflates the ad layout, fills it from the InMobi ad,
 * replaces the loading views with it and lets the holder format the reward text. A failed load, or
 * any error during that setup, makes the holder show "No Ads" and remove its row. A click pays the
 * reward once while the holder's rewardUnlocked flag is set.
 */
package premium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAdView;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.response.PremiumAd;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumViewModel;

import app.ui.click.ClickDispatcher;
import images.ImageExtensions;
import logging.Logger2;
import app.ui.binding.ExpandableInstructionBinding;
import app.ui.binding.NativeAdBinding2;

public final class NativeAdListener2 extends NativeAdEventListener {
    public final NativeAdViewHolder2 holder;
    public final PremiumAdapter fragment;

    public NativeAdListener2(NativeAdViewHolder2 holder, PremiumAdapter fragment) {
        super();
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClicked(InMobiNative p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdClicked(p0);
        Logger2.log(5, fragment.logTag, "InMobiNative onAdClicked");
        NativeAdViewHolder2 param = holder;
        if (param.rewardUnlocked) {
            PremiumAdapter fragment = param.fragment;
            try {
                param.rewardUnlocked = false;
                NativeAdBinding2 bindingView = param.binding;
                // binding is assigned only in onAdLoadSucceeded; a click before that throws
                // UninitializedPropertyAccessException here, which the catch below logs without
                // paying.
                if (bindingView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                    throw null;
                }
                View llReward = (LinearLayout) bindingView.rewardLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(llReward, "llReward");
                llReward.setVisibility(View.GONE);
                PremiumViewModel adHelper = fragment.adHelper;
                Context context = param.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                PremiumAd ad = param.ad;
                if (ad == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
                    throw null;
                }
                // After paying, the adapter item at this holder's position gets status FALSE; a
                // failure of either step, such as an invalid position, is only logged.
                adHelper.giveReward(context, ad);
                ((PremiumAd) fragment.items.get(param.getAbsoluteAdapterPosition())).setStatus(Boolean.FALSE);
            } catch (Exception e) {
                Logger2.log(5, fragment.logTag, "Error Exception: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onAdImpression(InMobiNative p0) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
        super.onAdImpression(p0);
        Logger2.log(5, fragment.logTag, "InMobiNative adImpression");
    }

    @Override
    public final void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inMobiNative, "inMobiNative");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        super.onAdLoadFailed(inMobiNative, message);
        Logger2.log(5, fragment.logTag, "InMobiNative Error inmobi: " + message.getMessage());
        holder.showNoAds();
    }

    @Override
    public final void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inMobiNative, "inMobiNative");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adInfo, "p1");
        super.onAdLoadSucceeded(inMobiNative, adInfo);
        NativeAdViewHolder2 holder2 = holder;
        ExpandableInstructionBinding loadingBinding = holder2.loadingBinding;
        if (holder2.ad == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ad");
            throw null;
        }
        LayoutInflater inflater = LayoutInflater.from(((RelativeLayout) loadingBinding.root).getContext());
        ViewGroup rootGroup = loadingBinding.root;
        // The inflated ad binding is stored on the holder before it is filled, because the reads
        // below and bindRewardText all go through holder.binding.
        NativeAdBinding2 inflateAdLayout = holder2.binding = NativeAdBinding2.inflateAdLayout(inflater, (RelativeLayout) rootGroup);
        try {
            // The call-to-action button gets a ClickDispatcher built on the InMobiNative instance.
            inflateAdLayout.button.setOnClickListener(new ClickDispatcher(inMobiNative, 29));
            NativeAdBinding2 bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            ImageView nativeAdMedia = bindingView.programmatic;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeAdMedia, "nativeAdMedia");
            Context context = ((RelativeLayout) rootGroup).getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // URLs pass through String.valueOf, so a null from the SDK reaches the image loader as
            // the text "null" instead of a null reference.
            ImageExtensions.loadImage(nativeAdMedia, String.valueOf(inMobiNative.getAdLandingPageUrl()));
            bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            ImageView ivIcon = bindingView.icon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
            ImageExtensions.loadImage(ivIcon, String.valueOf(inMobiNative.getAdIconUrl()), R.drawable.ic_downloading);
            bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            ((MediaView) bindingView.mediaView).setClickEnabled(true);
            // Description, title and call-to-action text are copied straight from the ad.
            bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            bindingView.descText.setText(inMobiNative.getAdDescription());
            bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            bindingView.titleText.setText(inMobiNative.getAdTitle());
            bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            bindingView.button.setText(inMobiNative.getAdCtaText());
            ((RelativeLayout) rootGroup).removeAllViews();
            // The loading views are removed and the ad layout's root is added in their place, so
            // the row keeps the same RelativeLayout as its item view while its content changes.
            ViewGroup group = (RelativeLayout) rootGroup;
            bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            group.addView((NativeAdView) bindingView.root);
            bindingView = holder2.binding;
            if (bindingView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bindingView");
                throw null;
            }
            // Reward formatting runs last, after the ad layout is attached.
            holder2.bindRewardText(bindingView);
        } catch (Exception e) {
            // Any exception while filling or attaching the layout turns the row into the "No Ads"
            // state and deletes it.
            Logger2.log(5, holder2.fragment.logTag, "Error Exception: " + e.getMessage());
            holder2.showNoAds();
        }
        // Logged after the try, so this message appears even when setup failed.
        Logger2.log(5, fragment.logTag, "InMobiNative onAdLoadSucceeded inmobi");
    }
}
