package com.garnevio.cashtree.ui.main.wallet.syncaccount;

import android.view.View;

import com.garnevio.cashtree.common.enummodel.TypeValidatePin;
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode;


/**
 * One listener class serves both buttons on this screen; the action code given at construction
 * decides which branch a click takes.
 */
public final class SyncAccountClickListener implements View.OnClickListener {
    public final int action;
    public final SyncAccountActivity activity;

    public SyncAccountClickListener(SyncAccountActivity syncAccountActivity, int i) {
        this.action = i;
        this.activity = syncAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SyncAccountActivity syncAccountActivity = this.activity;
        // 0: ask for the PIN before syncing the account; any other value closes the screen
        switch (i) {
            case 0:
                SyncAccountActivity.Companion companion = SyncAccountActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncAccountActivity, "this$0");
                int defaultValue = DialogEnterPinCode.DEFAULT_VALUE;
                // The dialog is shown through the activity's fragment manager, so it lives with
                // the activity; its callback holds the activity for when the PIN is accepted.
                // Once the PIN is accepted the number is sent the way the submit button sends it.
                DialogEnterPinCode.newInstance(TypeValidatePin.SYNC_ACCOUNT, pin -> {
                    syncAccountActivity.getViewModel().doLoginMembershipInfo("0" + syncAccountActivity.getBinding().inputEdit.getText());
                    return kotlin.Unit.INSTANCE;
                }).show(syncAccountActivity.getSupportFragmentManager(), "DialogEnterPinCodeSync");
                return;
            default:
                SyncAccountActivity.Companion companion2 = SyncAccountActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncAccountActivity, "this$0");
                syncAccountActivity.finish();
                return;
        }
    }
}
