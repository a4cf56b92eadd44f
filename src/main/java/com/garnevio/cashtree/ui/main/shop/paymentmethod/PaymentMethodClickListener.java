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

import pin.PinDialogFactory;

import shop.ShopMenuTypeMapping;

/**
 * One listener for several views of ChoosePaymentMethodActivity. Ids 0 and 1 are back actions, 2
 * toggles balance visibility, and any other id starts the payment.
 */
public final class PaymentMethodClickListener implements View.OnClickListener {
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
            case 0:
                ChoosePaymentMethodActivity.handleBackButtonClick(choosePaymentMethodActivity);
                return;
            case 1:
                ChoosePaymentMethodActivity.handleBackClick(choosePaymentMethodActivity);
                return;
            case 2: {
                int code = ChoosePaymentMethodActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choosePaymentMethodActivity, "this$0");
                // Each click flips isBalanceShown. The flag must stay in step with what the three
                // balance views currently display.
                boolean isBalanceShown = choosePaymentMethodActivity.isBalanceShown;
                ActivityChoosePaymentBinding viewBinding = (ActivityChoosePaymentBinding) choosePaymentMethodActivity.getBinding();
                if (isBalanceShown) {
                    // Balances are visible: hide them behind the masked text
                    viewBinding.tvWalletBalance.setText(choosePaymentMethodActivity.getMaskedNumber());
                    String maskedNumber2 = choosePaymentMethodActivity.getMaskedNumber();
                    viewBinding.tvMbayarBalance.setText(maskedNumber2);
                    String maskedNumber3 = choosePaymentMethodActivity.getMaskedNumber();
                    viewBinding.tvRewardBalance.setText(maskedNumber3);
                    choosePaymentMethodActivity.isBalanceShown = false;
                } else {
                    TextView walletBalanceView = viewBinding.tvWalletBalance;
                    walletBalanceView.getText().toString();
                    String walletBalance = choosePaymentMethodActivity.walletBalanceText;
                    if (walletBalance == null) {
                        walletBalance = "";
                    }
                    // Each restored balance goes through resetPadding before it is shown. A null
                    // stored text is shown as empty.
                    choosePaymentMethodActivity.resetPadding(walletBalance);
                    walletBalanceView.setText(walletBalance);
                    TextView mbayarBalanceView = viewBinding.tvMbayarBalance;
                    mbayarBalanceView.getText().toString();
                    String mbayarBalance = choosePaymentMethodActivity.mbayarBalanceText;
                    if (mbayarBalance == null) {
                        mbayarBalance = "";
                    }
                    choosePaymentMethodActivity.resetPadding(mbayarBalance);
                    mbayarBalanceView.setText(mbayarBalance);
                    TextView rewardBalanceView = viewBinding.tvRewardBalance;
                    rewardBalanceView.getText().toString();
                    String rewardBalance = choosePaymentMethodActivity.rewardBalanceText;
                    if (rewardBalance == null) {
                        rewardBalance = "";
                    }
                    choosePaymentMethodActivity.resetPadding(rewardBalance);
                    rewardBalanceView.setText(rewardBalance);
                    choosePaymentMethodActivity.isBalanceShown = true;
                }
                return;
            }
            default: {
                int code = ChoosePaymentMethodActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choosePaymentMethodActivity, "this$0");
                // A checked switch pays with CASH, an unchecked one with POINT.
                String paymentType = ((Switch) ((ActivityChoosePaymentBinding) choosePaymentMethodActivity.getBinding()).paymentSwitch.switchView).isChecked() ? "CASH" : "POINT";
                // price stays 0 when there is no balance detail or it has no price text.
                int price = 0;
                MelveRiaDetail melveRiaDetail = choosePaymentMethodActivity.melveRiaDetail;
                if (melveRiaDetail != null) {
                    String priceText = melveRiaDetail.getPrice();
                    if (priceText != null) {
                        // Drop the decimal part and the thousands separators
                        price = Integer.parseInt(wk.i_2.I(kotlin.text.b_2.m0(priceText, ","), ".", ""));
                    }
                }
                // The mapping array turns the enum ordinal into a switch index. Only index 1 is
                // sent as pulsa; every other menu type becomes emoney. getValue() must be non-null
                // here, or ordinal() throws.
                int menuIndex = ShopMenuTypeMapping.$SwitchMap$com$garnevio$cashtree$common$enummodel$TypeMenuShop[((TypeMenuShop) choosePaymentMethodActivity.typeMenuShop.getValue()).ordinal()];
                String menuType = menuIndex == 1 ? "pulsa" : "emoney";
                // Only an explicit TRUE sends the user to create a PIN instead of opening the PIN
                // dialog. A null value, not yet loaded, falls through to the PIN dialog.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ChoosePaymentMethodViewModel) choosePaymentMethodActivity.getViewModel()).isPinEmpty.d(), Boolean.TRUE)) {
                    choosePaymentMethodActivity.showKycBottomSheet(Failure.CreatePin.INSTANCE);
                    return;
                }
                int value = DialogEnterPinCode.DEFAULT_VALUE;
                // Menu type, payment type and price are captured now, so the callback uses the
                // values from the moment of the click.
                DialogEnterPinCode pinDialog = PinDialogFactory.create(TypeValidatePin.PAYMENT_QR, new ChoosePaymentMethodActivity$addListener$1$6$1(choosePaymentMethodActivity, menuType, paymentType, price));
                pinDialog.show(choosePaymentMethodActivity.getSupportFragmentManager(), "dialogEnterPinCode");
                return;
            }
        }
    }
}
