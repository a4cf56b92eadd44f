/*
 * Handles clicks for the add-bank-account dialog and picks the action from the type given at
 * construction. Types 0 and 1 both close the dialog. Any other type prepares the send-to-bank step
 * in the dialog's view model, then opens the confirmation dialog as a child fragment tagged
 * "dialogSendToBank".
 */
package app.callbacks;

import android.view.View;

import com.garnevio.cashtree.ui.main.wallet.dialog.DialogAddBankAccount;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmSendToBank;

public final class AddBankAccountClickListener implements View.OnClickListener {
    public final DialogAddBankAccount dialog;
    /**
     * 0 and 1 dismiss; every other value opens the send-to-bank confirmation.
     */
    public final int type;

    public AddBankAccountClickListener(DialogAddBankAccount dialog,int type){
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                DialogAddBankAccount addBankDialog = this.dialog;
                int i = DialogAddBankAccount.defaultState;
                // The Kotlin null check fails at once if the listener was built with a null
                // dialog.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addBankDialog, "this$0");
                addBankDialog.dismiss();
                break;
            case 1:
                DialogAddBankAccount closingDialog = this.dialog;
                int i2 = DialogAddBankAccount.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closingDialog, "this$0");
                closingDialog.dismiss();
                break;
            default:
                DialogAddBankAccount owner = this.dialog;
                int i3 = DialogAddBankAccount.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                // The view model is prepared before the confirmation dialog is created and shown
                // on this dialog's child fragment manager.
                owner.getViewModel().prepareSendToBank();
                new DialogConfirmSendToBank(null).show(owner.getChildFragmentManager(), "dialogSendToBank");
                break;
        }
    }
}
