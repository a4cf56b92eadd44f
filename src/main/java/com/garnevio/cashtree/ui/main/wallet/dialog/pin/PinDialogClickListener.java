package com.garnevio.cashtree.ui.main.wallet.dialog.pin;

import android.view.View;

import com.garnevio.cashtree.ui.common.BottomSheetDialog;

/**
 * Action 0 dismisses, 1 opens the change-PIN sheet, and any other value validates the entered PIN.
 */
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
                BottomSheetDialog changePin = dialog.dialogBottomSheet;
                changePin.showChangePinDialog(new DialogEnterPinCode$addListener$1$3$1(dialog));
                break;
            default:
                ((EnterPinCodeViewModel) dialog.viewModel.getValue()).validatePin(String.valueOf(dialog.pin));
                break;
        }
    }
}
