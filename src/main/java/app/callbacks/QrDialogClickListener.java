/*
 * Handles clicks in the QR payment confirmation dialog according to the type given at
 * construction. Types 0 and 1 both dismiss the dialog. Any other type toggles the three balance
 * labels between masked text and the real balances. The dialog's defaultCash flag holds the
 * current state and is flipped after each change.
 */
package app.callbacks;

import android.view.View;
import android.widget.TextView;

import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmPaymentQr;

import app.ui.binding.DialogConfirmPaymentQrBinding;

public final class QrDialogClickListener implements View.OnClickListener {

    /**
     * 0 and 1 dismiss; every other value toggles the balance labels.
     */
    public final int type;

    public final DialogConfirmPaymentQr dialog;

    public QrDialogClickListener(DialogConfirmPaymentQr dialog,int type){
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                var owner = dialog;
                int i = DialogConfirmPaymentQr.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
            break;
            case 1:
                var defaultValue = dialog;
                int j = DialogConfirmPaymentQr.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultValue, "this$0");
                defaultValue.dismiss();
            break;
            default:
                var dialogConfirmPaymentQr = dialog;
                int k = DialogConfirmPaymentQr.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogConfirmPaymentQr, "this$0");
                // True means the real balances are showing, so this click masks all three and
                // clears the flag.
                boolean balanceShown = dialogConfirmPaymentQr.defaultCash;
                DialogConfirmPaymentQrBinding binding = (DialogConfirmPaymentQrBinding) dialogConfirmPaymentQr.getBinding();
                // Without a binding the click does nothing and the flag keeps its value.
                if (binding != null) {
                    TextView tvLabelRewardSwitchBalanceValue = binding.tvLabelRewardSwitchBalanceValue;
                    TextView tvLabelMBayarBalanceValue = binding.tvLabelMBayarBalanceValue;
                    TextView tvLabelNormalSwitchBalanceValue = binding.tvLabelNormalSwitchBalanceValue;
                    if (balanceShown) {
                        tvLabelNormalSwitchBalanceValue.setText(dialogConfirmPaymentQr.getMaskedBalance());
                        tvLabelMBayarBalanceValue.setText(dialogConfirmPaymentQr.getMaskedBalance());
                        tvLabelRewardSwitchBalanceValue.setText(dialogConfirmPaymentQr.getMaskedBalance());
                        dialogConfirmPaymentQr.defaultCash = false;
                        return;
                    }
                    tvLabelNormalSwitchBalanceValue.getText().toString();
                    // Each balance text falls back to an empty string when null, and
                    // applyBalancePadding is called with it before it is set on its label; the
                    // wallet, MBayar and reward labels follow the same steps in that order.
                    String walletText = dialogConfirmPaymentQr.walletBalanceText;
                    if (walletText == null) {
                        walletText = "";
                    }
                    dialogConfirmPaymentQr.applyBalancePadding(walletText);
                    tvLabelNormalSwitchBalanceValue.setText(walletText);
                    tvLabelMBayarBalanceValue.getText().toString();
                    String mbayarText = dialogConfirmPaymentQr.mbayarBalanceText;
                    if (mbayarText == null) {
                        mbayarText = "";
                    }
                    dialogConfirmPaymentQr.applyBalancePadding(mbayarText);
                    tvLabelMBayarBalanceValue.setText(mbayarText);
                    tvLabelRewardSwitchBalanceValue.getText().toString();
                    String rewardText = dialogConfirmPaymentQr.rewardBalanceText;
                    if (rewardText == null) {
                        rewardText = "";
                    }
                    dialogConfirmPaymentQr.applyBalancePadding(rewardText);
                    tvLabelRewardSwitchBalanceValue.setText(rewardText);
                    // Set only after all three labels show real values, so the next click masks
                    // them again.
                    dialogConfirmPaymentQr.defaultCash = true;
                }
                break;
        }
    }
}
