/*
 * Closes the dialog of a ConfirmationRegisterBottomSheet when a view is clicked. The kind passed
 * in with the sheet picks the handler, though both handlers do the same thing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.garnevio.cashtree.ui.common.bottomsheet.ConfirmationRegisterBottomSheet;

public final class ConfirmationRegisterClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int kind;
    public final ConfirmationRegisterBottomSheet sheet;

    public ConfirmationRegisterClickListener(ConfirmationRegisterBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ConfirmationRegisterBottomSheet sheet = this.sheet;
        switch (kind) {
            case 0:
                int flags = ConfirmationRegisterBottomSheet.DEFAULT_VALUE;
                // getDialog can return null, and in that case the click does nothing.
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                // Any kind other than 0 lands here and behaves exactly like kind 0.
                int flags2 = ConfirmationRegisterBottomSheet.DEFAULT_VALUE;
                Dialog dialog2 = sheet.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                return;
        }
    }
}
