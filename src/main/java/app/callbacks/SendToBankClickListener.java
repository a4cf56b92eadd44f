/*
 * Handles clicks in the send-to-bank confirmation dialog, chosen by type. Type 0 toggles the
 * wallet balance label between the padded amount and masked text, tracking the state in the
 * dialog's isSubmitting flag. Any other type pushes the account-number field text into the wallet
 * view model's swap subject. It then opens the PIN dialog for SEND_TO_BANK validation.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevio.cashtree.common.enummodel.TypeValidatePin;
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmSendToBank;
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode;
import com.garnevio.cashtree.utils.CashFormUtils;
import com.garnevio.cashtree.databinding.DialogConfirmSendToBankBinding;

import com.garnevio.cashtree.databinding.IncWalletBalanceBinding;

public final class SendToBankClickListener implements View.OnClickListener {

    public final DialogConfirmSendToBank dialog;
    public final DialogConfirmSendToBankBinding binding;

    /**
     * 0 toggles the balance mask; every other value goes on to PIN entry.
     */
    public final int type;

    public SendToBankClickListener(DialogConfirmSendToBank dialog, DialogConfirmSendToBankBinding binding,int type){
        this.dialog = dialog;
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                DialogConfirmSendToBank owner = dialog;
                int i = DialogConfirmSendToBank.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                DialogConfirmSendToBankBinding this_run = binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run, "$this_run");
                // True means the balance is masked, so this click shows owner.amount through
                // setPaddedText and clears the flag; false masks the label and sets the flag.
                boolean isSubmitting = owner.isSubmitting;
                IncWalletBalanceBinding transactionDetailBinding = this_run.incWalletBalance;
                if (isSubmitting) {
                    TextView tvLabelWalletBalanceValue = transactionDetailBinding.tvWalletBalance;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvLabelWalletBalanceValue, "tvLabelWalletBalanceValue");
                    Context requireContext = owner.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    CashFormUtils.setPaddedText(tvLabelWalletBalanceValue, requireContext, owner.amount);
                    owner.isSubmitting = false;
                    return;
                }
                TextView tvLabelWalletBalanceValue2 = transactionDetailBinding.tvWalletBalance;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvLabelWalletBalanceValue2, "tvLabelWalletBalanceValue");
                Context requireContext2 = owner.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                CashFormUtils.maskText(tvLabelWalletBalanceValue2, requireContext2);
                owner.isSubmitting = true;
                break;
            default:
                var this_default = dialog;
            int b = DialogConfirmSendToBank.defaultIndex;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_default, "this$0");
            var this_run_two = binding;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run_two, "$this_run");
            WalletViewModel swap = this_default.getViewModel();
            // The value comes from the account-number field and passes the Kotlin null check under
            // the name amount before it is emitted.
            String obj = this_run_two.edtxAccountNumberLabelValue.getText().toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "amount");
            // The value is emitted before the PIN dialog is created; that dialog is built with a
            // null second argument and shown on the parent fragment manager under the tag
            // dialogEnterPinCode.
            swap.getSwapSubject().onNext(obj);
            int i2 = DialogEnterPinCode.DEFAULT_VALUE;
            DialogEnterPinCode.newInstance(TypeValidatePin.SEND_TO_BANK, null).show(this_default.getParentFragmentManager(), "dialogEnterPinCode");
            break;
        }
    }
}
