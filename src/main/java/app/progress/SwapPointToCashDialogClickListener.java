/*
 * Handles clicks on a SwapPointToCashDialog. clickType 0 starts SwapPointCashActivity using the
 * intent from SwapPointCashActivity.newIntent and then dismisses the dialog. Every other value
 * only dismisses it.
 */
package app.progress;

import android.view.View;

import androidx.fragment.app.FragmentActivity;


import com.garnevio.cashtree.ui.common.dialog.SwapPointToCashDialog;
import com.garnevio.cashtree.ui.swap.SwapPointCashActivity;

public final class SwapPointToCashDialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final SwapPointToCashDialog dialog;

    public SwapPointToCashDialogClickListener(SwapPointToCashDialog swapPointToCashDialog, int i) {
        this.clickType = i;
        this.dialog = swapPointToCashDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SwapPointToCashDialog swapPointToCashDialog = this.dialog;
                int i = SwapPointToCashDialog.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swapPointToCashDialog, "this$0");
                // The host activity supplies the context for building the intent; the result is
                // null-checked before use.
                FragmentActivity requireActivity = swapPointToCashDialog.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                swapPointToCashDialog.startActivity(SwapPointCashActivity.newIntent(requireActivity));
                // Dismissal comes after startActivity, so the new screen is requested while the
                // dialog is still attached.
                swapPointToCashDialog.dismiss();
                return;
            default:
                SwapPointToCashDialog swapPointToCashDialog2 = this.dialog;
                int i2 = SwapPointToCashDialog.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swapPointToCashDialog2, "this$0");
                swapPointToCashDialog2.dismiss();
                return;
        }
    }
}
