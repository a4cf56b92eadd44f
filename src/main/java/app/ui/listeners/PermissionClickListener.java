/*
 * Turns clicks on a PermissionBottomSheet into a result. Kind 0 passes true to the sheet's
 * callback and then dismisses, and any other kind dismisses only.
 */
package app.ui.listeners;

import android.view.View;

import com.garnevio.cashtree.ui.common.bottomsheet.PermissionBottomSheet;

import kotlin.jvm.functions.Function1;

public final class PermissionClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs.
    public final int kind;
    public final PermissionBottomSheet sheet;

    public PermissionClickListener(PermissionBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        PermissionBottomSheet sheet = this.sheet;
        switch (kind) {
            case 0:
                int defaultValue = PermissionBottomSheet.DEFAULT_VALUE;
                Function1 callback = sheet.callback;
                if (callback != null) {
                    callback.invoke(Boolean.TRUE);
                }
                sheet.dismiss();
                return;
            default:
                int defaultValue2 = PermissionBottomSheet.DEFAULT_VALUE;
                // No false is sent here, so a caller waiting on the callback hears nothing when
                // this path closes the sheet.
                sheet.dismiss();
                return;
        }
    }
}
