/*
 * Handles clicks on the logout dialog's views, with index choosing the action: 0 runs the dialog's
 * onLogoutClicked function and any other index dismisses the dialog.
 */
package listeners;

import android.view.View;

import com.garnevio.cashtree.ui.main.profile.dialog.LogoutDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutClickListener implements View.OnClickListener {
    public final int index;
    public final LogoutDialog dialog;

    public LogoutClickListener(LogoutDialog logoutDialog, int i) {
        this.index = i;
        this.dialog = logoutDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        LogoutDialog logoutDialog = this.dialog;
        switch (i) {
            case 0:
                int requestCode = LogoutDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(logoutDialog, "this$0");
                // onLogoutClicked must be assigned before the click; while it is null the click
                // throws UninitializedPropertyAccessException naming that property. This branch
                // does not dismiss the dialog in either case.
                Function0 function0 = logoutDialog.onLogoutClicked;
                if (function0 != null) {
                    function0.invoke();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("onLogoutClicked");
                    throw null;
                }
            default:
                int requestCode2 = LogoutDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(logoutDialog, "this$0");
                logoutDialog.dismiss();
                return;
        }
    }
}
