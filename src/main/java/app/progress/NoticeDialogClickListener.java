/*
 * Handles clicks on a NoticeDialog. clickType 0 passes TRUE to the dialog's listener when one is
 * set and then dismisses the dialog. Any other value only dismisses it, without calling the
 * listener. No branch ever reports FALSE.
 */
package app.progress;

import android.view.View;

import com.garnevio.cashtree.ui.common.dialog.NoticeDialog;

import kotlin.jvm.functions.Function1;

public final class NoticeDialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final NoticeDialog dialog;

    public NoticeDialogClickListener(NoticeDialog noticeDialog, int i) {
        this.clickType = i;
        this.dialog = noticeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                NoticeDialog noticeDialog = (NoticeDialog) this.dialog;
                int i = NoticeDialog.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noticeDialog, "this$0");
                Function1 function1 = noticeDialog.listener;
                if (function1 != null) {
                    // Called before dismiss(), so the dialog is still showing while the listener
                    // runs.
                    function1.invoke(Boolean.TRUE);
                }
                noticeDialog.dismiss();
                return;
            default:
                NoticeDialog noticeDialog2 = (NoticeDialog) this.dialog;
                int i2 = NoticeDialog.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noticeDialog2, "this$0");
                noticeDialog2.dismiss();
                return;
        }
    }
}
