/*
 * Handles the payment-method screen's clicks, picking an action by the id fixed at construction.
 * Ids 0 and 1 both go back. Id 2 toggles the three balance views between their stored texts and a
 * masked string. Any other id starts the payment: it reads the points switch, the item price and
 * the shop menu type, then either shows a KYC sheet when the view model reports loading or opens a
 * PIN dialog. That dialog carries a listener holding the derived values. Every branch works on the
 * activity and its binding, so those must exist when a click arrives.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.binding.ActivityChoosePaymentBinding;

import com.garnevio.cashtree.common.enummodel.TypeMenuShop;
import com.garnevio.cashtree.common.enummodel.TypeValidatePin;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.data.model.MelveRiaDetail;
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode;

import shop.ShopMenuTypeMapping;

import kotlin.text.StringsKt;

public final class PaymentMethodClickListener implements View.OnClickListener {
    /**
     * Chosen at construction; values other than 0, 1 and 2, negatives included, all run the
     * payment branch.
     */
    public final int id;
    public final ChoosePaymentMethodActivity activity;

    public PaymentMethodClickListener(ChoosePaymentMethodActivity choosePaymentMethodActivity, int i) {
        this.id = i;
        this.activity = choosePaymentMethodActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ChoosePaymentMethodActivity choosePaymentMethodActivity = this.activity;
        switch (i) {
            // Ids 0 and 1 do the same thing, so two back controls can share this class.
            case 0:
                choosePaymentMethodActivity.handleBackButtonClick();
                return;
            case 1:
                choosePaymentMethodActivity.handleBackButtonClick();
                return;
            case 2: {
                int code = ChoosePaymentMethodActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choosePaymentMethodActivity, "this$0");
                // The balances count as shown while the wallet view holds the stored wallet text;
                // each click flips that.
                ActivityChoosePaymentBinding viewBinding = (ActivityChoosePaymentBinding) choosePaymentMethodActivity.getBinding();
                // If getWalletBalanceText() returns null, equals(null) is false, so the click
                // takes the reveal branch and shows an empty string.
                boolean isBalanceShown = viewBinding.tvIdrValue.getText().toString().equals(choosePaymentMethodActivity.getWalletBalanceText());
                if (isBalanceShown) {
                    // Balances are visible: hide them behind the masked text
                    viewBinding.tvIdrValue.setText(choosePaymentMethodActivity.getMaskedNumber());
                    String maskedNumber2 = choosePaymentMethodActivity.getMaskedNumber();
                    viewBinding.tvTopUpBalanceValue.setText(maskedNumber2);
                    String maskedNumber3 = choosePaymentMethodActivity.getMaskedNumber();
                    viewBinding.tvRewardValue.setText(maskedNumber3);
                } else {
                    // Reveal branch: each view gets its stored text, with null replaced by "".
                    // resetPadding runs with that same text before setText, so padding is adjusted
                    // before the value appears.
                    TextView walletBalanceView = viewBinding.tvIdrValue;
                    walletBalanceView.getText().toString();
                    String walletBalance = choosePaymentMethodActivity.getWalletBalanceText();
                    if (walletBalance == null) {
                        walletBalance = "";
                    }
                    choosePaymentMethodActivity.resetPadding(walletBalance);
                    walletBalanceView.setText(walletBalance);
                    // Same steps for the top-up balance, using getMbayarBalanceText().
                    TextView mbayarBalanceView = viewBinding.tvTopUpBalanceValue;
                    mbayarBalanceView.getText().toString();
                    String mbayarBalance = choosePaymentMethodActivity.getMbayarBalanceText();
                    if (mbayarBalance == null) {
                        mbayarBalance = "";
                    }
                    choosePaymentMethodActivity.resetPadding(mbayarBalance);
                    mbayarBalanceView.setText(mbayarBalance);
                    // Same steps for the reward balance; all three views are restored together, so
                    // the toggle keeps them in step.
                    TextView rewardBalanceView = viewBinding.tvRewardValue;
                    rewardBalanceView.getText().toString();
                    String rewardBalance = choosePaymentMethodActivity.getRewardBalanceText();
                    if (rewardBalance == null) {
                        rewardBalance = "";
                    }
                    choosePaymentMethodActivity.resetPadding(rewardBalance);
                    rewardBalanceView.setText(rewardBalance);
                }
                return;
            }
            default: {
                int code = ChoosePaymentMethodActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choosePaymentMethodActivity, "this$0");
                // A checked switch means "CASH" and an unchecked one "POINT"; this string is
                // passed to the PIN listener unchanged.
                String paymentType = ((Switch) ((ActivityChoosePaymentBinding) choosePaymentMethodActivity.getBinding()).contentPaymentUsePoin.switch1).isChecked() ? "CASH" : "POINT";
                // Stays 0 when there is no detail or no price text, so the payment then goes ahead
                // with a zero price.
                int price = 0;
                MelveRiaDetail melveRiaDetail = choosePaymentMethodActivity.getMelveRiaDetail();
                if (melveRiaDetail != null) {
                    String priceText = melveRiaDetail.getPrice();
                    if (priceText != null) {
                        // Drop the decimal part and the thousands separators
                        price = Integer.parseInt(StringsKt.replace(StringsKt.substringBefore(priceText, ",", priceText), ".", "", false));
                    }
                }
                // The mapping array turns the enum ordinal into a switch index. Only index 1 is
                // sent as pulsa; every other menu type becomes emoney. getTypeMenuShop() must be non-null
                // here, or ordinal() throws.
                int menuIndex = ShopMenuTypeMapping.$SwitchMap$com$garnevio$cashtree$common$enummodel$TypeMenuShop[choosePaymentMethodActivity.getTypeMenuShop().ordinal()];
                String menuType = menuIndex == 1 ? "pulsa" : "emoney";
                // A null LiveData value is not TRUE, so it counts as not loading. Only an explicit
                // TRUE shows the KYC sheet with the CreatePin failure and stops here, without
                // opening the PIN dialog.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ChoosePaymentMethodViewModel) choosePaymentMethodActivity.getViewModel()).loadingLiveData.getValue(), Boolean.TRUE)) {
                    choosePaymentMethodActivity.showKycBottomSheet(Failure.CreatePin.INSTANCE);
                    return;
                }
                int value = DialogEnterPinCode.DEFAULT_VALUE;
                // The PIN dialog is opened in PAYMENT_QR mode. The listener keeps the activity,
                // menu type, payment type and price, so all three values are fixed at click time.
                DialogEnterPinCode pinDialog = DialogEnterPinCode.newInstance(TypeValidatePin.PAYMENT_QR, new TopUpEmoneyListener(choosePaymentMethodActivity, menuType, paymentType, price));
                // Tagged "dialogEnterPinCode" in the activity's fragment manager, so the fragment
                // manager can find it by that tag.
                pinDialog.show(choosePaymentMethodActivity.getSupportFragmentManager(), "dialogEnterPinCode");
                return;
            }
        }
    }
}
