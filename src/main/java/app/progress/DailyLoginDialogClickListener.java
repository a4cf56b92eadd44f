/*
 * Routes clicks from a DailyLoginDialog to its result callback. Each instance holds the dialog and
 * a clickType fixed at construction. onClick passes TRUE to the dialog's onResult callback only
 * for clickType 1, and FALSE for 0, 2 or any other value. It then dismisses the dialog. The
 * callback runs before dismiss, so it sees the dialog still open; a null callback is skipped, and
 * the dialog is still dismissed.
 */
package app.progress;

import android.view.View;

import com.garnevio.cashtree.ui.common.dialog.DailyLoginDialog;

import kotlin.jvm.functions.Function1;

public final class DailyLoginDialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: only 1 reports TRUE, and every other value, including
     * out-of-range ones, reports FALSE.
     */
    public final int clickType;
    public final DailyLoginDialog dialog;

    public DailyLoginDialogClickListener(DailyLoginDialog dailyLoginDialog, int i) {
        this.clickType = i;
        this.dialog = dailyLoginDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        Object obj = this.dialog;
        switch (i) {
            case 0:
                DailyLoginDialog dailyLoginDialog = (DailyLoginDialog) obj;
                int i2 = DailyLoginDialog.INITIAL_INDEX;
                // Throws NullPointerException before any callback runs if the listener was built
                // with a null dialog.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyLoginDialog, "this$0");
                Function1 function1 = dailyLoginDialog.getOnResult();
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                dailyLoginDialog.dismiss();
                return;
            case 1:
                DailyLoginDialog dailyLoginDialog2 = (DailyLoginDialog) obj;
                int i3 = DailyLoginDialog.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyLoginDialog2, "this$0");
                Function1 function12 = dailyLoginDialog2.getOnResult();
                if (function12 != null) {
                    // This is the only branch reporting TRUE; for example, clickType 1 calls
                    // onResult(TRUE) and then dismiss().
                    function12.invoke(Boolean.TRUE);
                }
                dailyLoginDialog2.dismiss();
                return;
            case 2:
                DailyLoginDialog dailyLoginDialog3 = (DailyLoginDialog) obj;
                int i4 = DailyLoginDialog.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyLoginDialog3, "this$0");
                Function1 function13 = dailyLoginDialog3.getOnResult();
                if (function13 != null) {
                    function13.invoke(Boolean.FALSE);
                }
                dailyLoginDialog3.dismiss();
                return;
            default:
                DailyLoginDialog dailyLoginDialog4 = (DailyLoginDialog) obj;
                int i5 = DailyLoginDialog.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyLoginDialog4, "this$0");
                Function1 function14 = dailyLoginDialog4.getOnResult();
                if (function14 != null) {
                    function14.invoke(Boolean.FALSE);
                }
                dailyLoginDialog4.dismiss();
                return;
        }
    }
}
