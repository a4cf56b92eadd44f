/*
 * Runs one of three reactions when a dialog is dismissed, picked by kind, with target typed to
 * match. Kind 0 forwards the event to a GeneralBottomSheet's own onDismiss, kind 1 calls a
 * ReferralCodeBottomSheet's onLaterClicked callback, and any other kind treats target as a
 * no-argument function and invokes it. A target of the wrong type for its kind fails with
 * ClassCastException when the dialog is dismissed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.garnevio.cashtree.ui.common.bottomsheet.GeneralBottomSheet;
import com.garnevio.cashtree.ui.common.bottomsheet.ReferralCodeBottomSheet;

import kotlin.jvm.functions.Function0;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    // Selects which of the bundled dismiss handlers runs.
    public final int kind;
    public final Object target;

    public SheetDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                GeneralBottomSheet generalBottomSheet = (GeneralBottomSheet) obj;
                // Kind 0 stands in for the sheet's own dismiss listener, which it replaced, so the
                // sheet is removed like any dismissed dialog fragment.
                int defaultValue = GeneralBottomSheet.DEFAULT_VALUE;
                generalBottomSheet.onDismiss(dialogInterface);
                return;
            case 1:
                ReferralCodeBottomSheet referralCodeBottomSheet = (ReferralCodeBottomSheet) obj;
                int defaultFlags = ReferralCodeBottomSheet.DEFAULT_FLAGS;
                // Every dismissal counts as choosing later, whatever closed the dialog, as long as
                // a callback is set.
                Function0 onLaterClicked = referralCodeBottomSheet.getOnLaterClicked();
                if (onLaterClicked != null) {
                    onLaterClicked.invoke();
                    return;
                }
                return;
            default:
                Function0 action = (Function0) obj;
                // A null target is allowed for this kind and simply does nothing.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
        }
    }
}
