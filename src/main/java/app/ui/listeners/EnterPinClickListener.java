/*
 * Handles the two buttons of an EnterPinBottomSheet. Kind 0 reports an empty PIN through the
 * sheet's onPinEntered callback and then closes the sheet, and any other kind closes it without
 * calling back.
 */
package app.ui.listeners;

import android.view.View;

import com.garnevio.cashtree.ui.common.bottomsheet.EnterPinBottomSheet;

import kotlin.jvm.functions.Function1;

public final class EnterPinClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int kind;
    public final EnterPinBottomSheet sheet;

    public EnterPinClickListener(EnterPinBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        EnterPinBottomSheet sheet = this.sheet;
        switch (kind) {
            case 0:
                int noFlags = EnterPinBottomSheet.NO_FLAGS;
                Function1 onPinEntered = sheet.getOnPinEntered();
                if (onPinEntered != null) {
                    // The callback runs before dismiss, so it sees the sheet still open; with no
                    // callback set, the sheet just closes.
                    onPinEntered.invoke("");
                }
                sheet.dismiss();
                return;
            default:
                int noFlags2 = EnterPinBottomSheet.NO_FLAGS;
                sheet.dismiss();
                return;
        }
    }
}
