/*
 * Handles taps in the PIN entry dialog, chosen by the integer action. Action 0 closes the dialog.
 * Action 1 opens the change-PIN sheet, whose callback starts the email help screen. Any other
 * value sends the entered PIN to the view model for validation.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog.pin;

import android.view.View;

import android.content.Intent;

import com.garnevio.cashtree.ui.common.BottomSheetDialog;
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity;

public final class PinDialogClickListener implements View.OnClickListener {
    public final int action;
    public final DialogEnterPinCode dialog;


    public PinDialogClickListener(DialogEnterPinCode dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                BottomSheetDialog changePin = dialog.adapter;
                // The callback ignores its argument, so the email screen opens whenever the sheet
                // invokes it.
                changePin.changePin(success -> {
                    dialog.startActivity(new Intent(dialog.requireContext(), AskViaEmailActivity.class));
                    return kotlin.Unit.INSTANCE;
                });
                break;
            default:
                dialog.getViewModel().validatePin(String.valueOf(dialog.pin));
                break;
        }
    }
}
