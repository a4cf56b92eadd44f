/*
 * Handles clicks that page a SelfieActivityDialog's view pager forwards or backwards. Each click
 * first changes the dialog's currentPosition, then posts a SelfieSwitchTask to the main looper 300
 * ms later. That task reads the same field to move the pager. Mode 0 goes forward and posts the
 * task in mode 1; other modes go back and post it in mode 0.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garnevio.cashtree.ui.instruction.SelfieActivityDialog;

import app.ui.binding.ConstraintViewPagerBinding;

public final class SelfieDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final SelfieActivityDialog dialog;
    public final ConstraintViewPagerBinding binding;

    public SelfieDialogClickListener(SelfieActivityDialog dialog, ConstraintViewPagerBinding binding, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // mode 0 moves forward, any other mode moves back
            case 0: {
                int i = SelfieActivityDialog.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                // There is no upper bound here; SelfieSwitchTask decides what a position past the
                // last page means.
                dialog.currentPosition += 1;

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new SelfieSwitchTask(dialog, binding, 1), 300);
                return;
            }
            default: {
                int i = SelfieActivityDialog.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_run");
                int cp = dialog.currentPosition;
                // Going back stops at the first page: at position 0 nothing changes and no task is
                // posted.
                if (cp > 0) {
                    cp -= 1;
                    dialog.currentPosition = cp;

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new SelfieSwitchTask(dialog, binding, 0), 300);
                }
            }
        }
    }
}
