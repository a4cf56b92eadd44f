/*
 * Serves two buttons of SendBankActivity with one listener class, picked by mode. Mode 0 opens the
 * add-bank-account dialog, and any other value acts like pressing back.
 */
package wallet.bank;

import android.view.View;

import com.garnevio.cashtree.ui.main.wallet.dialog.DialogAddBankAccount;
import com.garnevio.cashtree.ui.main.wallet.transfer.send.SendBankActivity;

public final class SendBankClickListener implements View.OnClickListener {
    public final int mode;
    public final SendBankActivity own;
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 ->
                new DialogAddBankAccount().show(own.getSupportFragmentManager(), "DialogAddBankAccount");
            default ->
                own.onBackPressed();
        }
    }
    public SendBankClickListener(SendBankActivity own, int i) {
        this.mode = i;
        this.own = own;
    }
}
