/*
 * Turns clicks on an InfoDialog into a boolean result. clickType 1 passes TRUE to the dialog's
 * onActionCallback, while 0 and every other value pass FALSE, and each branch then dismisses the
 * dialog. A null callback means only dismissal happens. The callback is read from the field at
 * click time, so one assigned after the listener was built is still used.
 */
package app.progress;

import android.view.View;

import com.garnevio.cashtree.ui.common.dialog.InfoDialog;

import kotlin.jvm.functions.Function1;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final InfoDialog dialog;

    public InfoDialogClickListener(InfoDialog infoDialog, int i) {
        this.clickType = i;
        this.dialog = infoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                InfoDialog infoDialog = (InfoDialog) this.dialog;
                int i = InfoDialog.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoDialog, "this$0");
                Function1 function1 = infoDialog.onActionCallback;
                if (function1 != null) {
                    function1.invoke(Boolean.FALSE);
                }
                infoDialog.dismiss();
                return;
            case 1:
                InfoDialog infoDialog2 = (InfoDialog) this.dialog;
                int i2 = InfoDialog.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoDialog2, "this$0");
                Function1 function12 = infoDialog2.onActionCallback;
                if (function12 != null) {
                    // This is the only branch reporting TRUE, and the callback runs before
                    // dismiss().
                    function12.invoke(Boolean.TRUE);
                }
                infoDialog2.dismiss();
                return;
            default:
                InfoDialog infoDialog3 = (InfoDialog) this.dialog;
                int i3 = InfoDialog.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoDialog3, "this$0");
                Function1 function13 = infoDialog3.onActionCallback;
                if (function13 != null) {
                    // Values other than 0 and 1 land here and report FALSE, exactly as clickType 0
                    // does.
                    function13.invoke(Boolean.FALSE);
                }
                infoDialog3.dismiss();
                return;
        }
    }
}
