/*
 * Handles the two actions of a SwapPointCashBottomSheet. Kind 0 opens SwapPointCashActivity from
 * the sheet's host activity and then closes the sheet, and any other kind only closes it.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garnevio.cashtree.ui.common.bottomsheet.SwapPointCashBottomSheet;
import com.garnevio.cashtree.ui.swap.SwapPointCashActivity;


public final class SwapPointCashClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int kind;
    public final SwapPointCashBottomSheet sheet;

    public SwapPointCashClickListener(SwapPointCashBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SwapPointCashBottomSheet sheet = this.sheet;
        switch (kind) {
            case 0:
                int defaultCode = SwapPointCashBottomSheet.defaultCode;
                Context context = sheet.requireActivity();
                FragmentActivity activity = sheet.requireActivity();
                // The activity is started before dismiss while the sheet is still attached,
                // because requireActivity throws IllegalStateException once the fragment has no
                // host.
                context.startActivity(SwapPointCashActivity.newIntent(activity));
                sheet.dismiss();
                return;
            default:
                int defaultCode2 = SwapPointCashBottomSheet.defaultCode;
                sheet.dismiss();
                return;
        }
    }
}
