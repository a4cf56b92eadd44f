/*
 * Click handler for a membership bottom sheet; the action code picked at construction decides the
 * button's effect.
 */
package app.ui.sheet;

import android.content.Intent;
import android.view.View;

import com.garnevio.cashtree.ui.main.profile.account.premium.AccountPremiumActivity;
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.BridgingMembershipBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipSheetClickListener implements View.OnClickListener {
    public final int action;
    public final BridgingMembershipBottomSheet sheet;

    public MembershipSheetClickListener(BridgingMembershipBottomSheet bridgingMembershipBottomSheet, int i) {
        this.action = i;
        this.sheet = bridgingMembershipBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;

        // Action 0 opens AccountPremiumActivity from the sheet's host activity and then closes the
        // sheet; any other value only closes it.
        if (i == 0) {
            int flag = BridgingMembershipBottomSheet.defaultFlag;
            // Throws a NullPointerException if the sheet reference is null, before it is used.
            Intrinsics.checkNotNullParameter(this.sheet, "this$0");
            this.sheet.requireActivity().startActivity(new Intent(this.sheet.requireContext(), AccountPremiumActivity.class));
            this.sheet.dismiss();
        } else {
            int flag = BridgingMembershipBottomSheet.defaultFlag;
            Intrinsics.checkNotNullParameter(this.sheet, "this$0");
            this.sheet.dismiss();
        }
    }
}
