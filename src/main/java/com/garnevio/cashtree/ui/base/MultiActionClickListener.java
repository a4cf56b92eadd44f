package com.garnevio.cashtree.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.data.model.InquiryQrCode;
import com.garnevio.cashtree.data.model.PaymentInstruction;
import com.garnevio.cashtree.data.model.response.SurveyOption;
import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmPaymentQr;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogPaymentResultQr;
import com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel.DialogPaymentResultViewModel;

import app.ui.binding.ExpandableInstructionBinding;
import app.ui.binding.FilterHeaderBinding;
import app.ui.binding.NativeAdBinding2;
import com.garnevio.cashtree.databinding.DialogPaymentResultQrBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import premium.SurveyOptionAdapter;
import premium.SurveyOptionViewHolder;
import premium.UnityShowListener;
import premium.VideoViewHolder;

import shop.InstructionViewHolder;

import app.util.ViewExtensions;

import listener.ItemClickListener;

/** Shared click listener; the action index selects which screen's handler runs. */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch and fixes what target, data and extra must hold; each branch casts them
     * to its own types.
     */
    public final int action;
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * Argument types must match the chosen action, otherwise onClick throws ClassCastException.
     */
    public MultiActionClickListener(Object target, Object data, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object extra = this.extra;
        Object data = this.data;
        Object target = this.target;
        switch (action) {
            case 0:
                // Case 0 expects target as a View, data as the BaseFragment and extra as the
                // Failure.
                // The error view is hidden, then the failure goes to the fragment's action listener.
                ((View) target).setVisibility(View.GONE);
                ItemClickListener actionListener = ((BaseFragment) data).getOnActionClicked();
                if (actionListener != null) {
                    actionListener.onItemClick((Failure) extra);
                }
                return;
            case 1: {
                PremiumAdapter premiumAdapter = (PremiumAdapter) target;
                NativeAdBinding2 nativeAdBinding = (NativeAdBinding2) data;
                VideoViewHolder videoViewHolder = (VideoViewHolder) extra;
                int initialValue = VideoViewHolder.initialValue;
                Intrinsics.checkNotNullParameter(premiumAdapter, "this$0");
                Intrinsics.checkNotNullParameter(nativeAdBinding, "$this_with");
                Intrinsics.checkNotNullParameter(videoViewHolder, "this$1");
                // The title text doubles as the Unity Ads placement id, so that view must hold a
                // valid id.
                String placementId = nativeAdBinding.titleText.getText().toString();
                UnityAdsShowOptions unityAdsShowOptions = new UnityAdsShowOptions();
                UnityShowListener unityShowListener = new UnityShowListener(videoViewHolder, premiumAdapter);
                // Shown from the adapter's activity; the listener receives both the view holder
                // and the adapter to react to the result.
                UnityAds.show(premiumAdapter.activity, placementId, unityAdsShowOptions, unityShowListener);
                return;
            }
            case 2: {
                SurveyOptionAdapter surveyOptionAdapter = (SurveyOptionAdapter) target;
                FilterHeaderBinding filterHeaderBinding = (FilterHeaderBinding) data;
                SurveyOption surveyOption = (SurveyOption) extra;
                int defaultIndex = SurveyOptionViewHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(surveyOptionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(filterHeaderBinding, "$this_with");
                Intrinsics.checkNotNullParameter(surveyOption, "$item");
                Function1 function1 = surveyOptionAdapter.listener;
                if (function1 != null) {
                    // The listener hears the option id before the selected label changes, and is
                    // skipped when unset.
                    function1.invoke(surveyOption.getIdOpt());
                }
                // Selection is stored as the radio button's text, so two options with the same
                // label count as the same choice.
                surveyOptionAdapter.selectedLabel = ((RadioButton) filterHeaderBinding.auxView).getText().toString();
                // Redraws every row so the previously selected option is cleared.
                surveyOptionAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                InstructionViewHolder instructionViewHolder = (InstructionViewHolder) target;
                PaymentInstruction paymentInstruction = (PaymentInstruction) data;
                ExpandableInstructionBinding expandableInstructionBinding = (ExpandableInstructionBinding) extra;
                int defaultIndex = InstructionViewHolder.defaultIndex;
                Intrinsics.checkNotNullParameter(instructionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(paymentInstruction, "$topUpInstructionModel");
                Intrinsics.checkNotNullParameter(expandableInstructionBinding, "$this_run");
                boolean expanded = !paymentInstruction.isExpanded();
                ImageView imageView = (ImageView) expandableInstructionBinding.bannerImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivDropDown");
                LinearLayout linearLayout = (LinearLayout) expandableInstructionBinding.expandLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "lnrExpand");
                // Arrow state and layout are switched to the new value before it is stored in the
                // model.
                ViewExtensions.setExpanded(imageView, expanded);
                if (expanded) {
                    ViewExtensions.expand(linearLayout);
                } else {
                    ViewExtensions.collapse(linearLayout);
                }
                // Expansion is kept in the model so a recycled row binds with the right state.
                paymentInstruction.setExpanded(expanded);
                return;
            }
            case 4: {
                DialogPaymentResultQr dialogPaymentResultQr = (DialogPaymentResultQr) target;
                InquiryQrCode inquiryQrCode = (InquiryQrCode) data;
                DialogPaymentResultQrBinding inquiryResultBinding = (DialogPaymentResultQrBinding) extra;
                int defaultIndex = DialogPaymentResultQr.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogPaymentResultQr, "this$0");
                Intrinsics.checkNotNullParameter(inquiryQrCode, "$inquiryCode");
                Intrinsics.checkNotNullParameter(inquiryResultBinding, "$this_run");
                ((DialogPaymentResultViewModel) dialogPaymentResultQr.getViewModel()).getWalletBalance();
                // the shown amount uses "." as thousands separator
                int amount;
                try {
                    amount = Integer.parseInt(inquiryResultBinding.edtxAccountNumberLabelValue.getText().toString().replace(".", ""));
                } catch (NumberFormatException e) {
                    return;
                }
                inquiryQrCode.setAmount(amount);
                // Integer.parseInt above throws NumberFormatException for leftover non-digits,
                // empty text or amounts above 2,147,483,647, and then no confirmation is shown.
                new DialogConfirmPaymentQr(inquiryQrCode).show(dialogPaymentResultQr.getChildFragmentManager(), "DialogConfirmPaymentQr");
                return;
            }
            default: {
                vi.TopUpInstructionAdapter topUpInstructionAdapter = (vi.TopUpInstructionAdapter) target;
                PaymentInstruction paymentInstruction = (PaymentInstruction) data;
                vi.InstructionViewHolder instructionViewHolder = (vi.InstructionViewHolder) extra;
                Intrinsics.checkNotNullParameter(topUpInstructionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(paymentInstruction, "$topUpInstructionModel");
                Intrinsics.checkNotNullParameter(instructionViewHolder, "this$1");
                // Same toggle as action 3, but the binding comes from the top-up view holder
                // instead of the extra argument.
                boolean expanded = !paymentInstruction.isExpanded();
                ExpandableInstructionBinding expandableInstructionBinding = instructionViewHolder.binding;
                ImageView imageView = (ImageView) expandableInstructionBinding.bannerImage;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivDropDown");
                LinearLayout linearLayout = (LinearLayout) expandableInstructionBinding.expandLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "lnrExpand");
                ViewExtensions.setExpanded(imageView, expanded);
                if (expanded) {
                    ViewExtensions.expand(linearLayout);
                } else {
                    ViewExtensions.collapse(linearLayout);
                }
                // Saved back to the model so rebinding keeps the expanded state.
                paymentInstruction.setExpanded(expanded);
                return;
            }
        }
    }
}
