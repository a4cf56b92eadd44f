/*
 * Forwards clicks on a GivePermissionDialog to one of its two no-argument callbacks: clickType 0
 * invokes onPermissionClicked, and any other value invokes onLaterClicked. Neither branch
 * dismisses the dialog, so closing it is left to the callbacks or their callers.
 */
package app.progress;

import android.view.View;

import com.garnevio.cashtree.ui.common.dialog.GivePermissionDialog;

public final class GivePermissionDialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final GivePermissionDialog dialog;

    public GivePermissionDialogClickListener(GivePermissionDialog givePermissionDialog, int i) {
        this.clickType = i;
        this.dialog = givePermissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                GivePermissionDialog givePermissionDialog = (GivePermissionDialog) this.dialog;
                int i = GivePermissionDialog.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(givePermissionDialog, "this$0");
                // If onPermissionClicked is unset, this throws
                // UninitializedPropertyAccessException rather than skipping the call, so the
                // callback must be assigned before the first click.
                if (givePermissionDialog.onPermissionClicked == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onPermissionClicked");
                    throw null;
                }
                givePermissionDialog.onPermissionClicked.invoke();
                return;
            default:
                GivePermissionDialog givePermissionDialog2 = (GivePermissionDialog) this.dialog;
                int i2 = GivePermissionDialog.defaultCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(givePermissionDialog2, "this$0");
                // The same rule applies to onLaterClicked, which every non-zero clickType reaches.
                if (givePermissionDialog2.onLaterClicked == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onLaterClicked");
                    throw null;
                }
                givePermissionDialog2.onLaterClicked.invoke();
        }
    }
}
