/*
 * Handles two kinds of click in the QR payment confirmation dialog, chosen by type. Type 0 expands
 * or collapses the balance section and keeps the current state in the dialog's pendingUpdate flag.
 * Any other type flips the dialog's isMbayarMode flag and its header switch. It then rewrites rows
 * 2 and 3 of the transaction detail adapter from the dialog's balance pair.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.ContentTransactionDetail;
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmPaymentQr;
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem$ContentItem;

import app.wallet.detail.TransactionDetailAdapter;
import app.ui.binding.DialogConfirmPaymentQrBinding;
import app.ui.binding.FilterHeaderBinding;

public final class QrSwitchClickListener implements View.OnClickListener {

    public final DialogConfirmPaymentQr dialog;
    public final DialogConfirmPaymentQrBinding binding;

    /**
     * 0 toggles the expandable balance section; every other value toggles the balance mode switch.
     */
    public final int type;

    public QrSwitchClickListener(DialogConfirmPaymentQr dialog, DialogConfirmPaymentQrBinding binding,int type){
        this.dialog = dialog;
        this.binding = binding;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                DialogConfirmPaymentQr owner = dialog;
                int i = DialogConfirmPaymentQr.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                DialogConfirmPaymentQrBinding this_run = binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run, "$this_run");
                // The new state is the opposite of pendingUpdate, which is written back at the end
                // so consecutive clicks alternate.
                boolean expanded = !owner.pendingUpdate;
                FrameLayout ivDownBalance = this_run.ivDownBalance;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivDownBalance, "ivDownBalance");
                LinearLayout lnrExpand = this_run.lnrExpand;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lnrExpand, "lnrExpand");

                // The arrow, the expandable layout and the divider view are all driven by the same
                // expanded value.
                k8.d_2.A(ivDownBalance, expanded);
                if (expanded) {
                    k8.d_2.h(lnrExpand);
                } else {
                    k8.d_2.d(lnrExpand);
                }
                View view2 = this_run.view;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "view");
                // Visibility 0 is VISIBLE and 8 is GONE, so the divider shows only while expanded.
                int visibility = expanded ? 0 : 8;
                view2.setVisibility(visibility);
                owner.pendingUpdate = expanded;
                break;
            default:
                var this_default = dialog;
                int y = DialogConfirmPaymentQr.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_default, "this$0");
                var y_this_run = binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(y_this_run, "$this_run");
                // The mode is read before it changes: true turns the switch off and clears the
                // flag, false turns it on and sets it, and both paths then write the same two
                // rows.
                boolean mbayarMode = this_default.isMbayarMode;
                FilterHeaderBinding filterHeaderBinding = y_this_run.filterHeader;
                if (mbayarMode) {
                    ((Switch) filterHeaderBinding.auxView).setChecked(false);
                    this_default.isMbayarMode = false;
                    TransactionDetailAdapter transactionDetailAdapter = this_default.detailTransactionAdapter;
                    // An uninitialized adapter throws UninitializedPropertyAccessException naming
                    // detailTransactionItem, after the switch and flag have already changed.
                    if (transactionDetailAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                        throw null;
                    }
                    // Row 2 gets the Cashtree Pay label with the first value of the balance pair
                    // and row 3 the reward label with the second, both in opaque black with a
                    // false flag.
                    transactionDetailAdapter.replaceContentItem(2, new DetailTransactionItem$ContentItem(new ContentTransactionDetail("#FF000000", Boolean.FALSE, this_default.getString(R.string.label_cashtree_pay), (String) this_default.getBalancePair().a_3)));
                    TransactionDetailAdapter transactionDetailAdapter2 = this_default.detailTransactionAdapter;
                    if (transactionDetailAdapter2 != null) {
                        transactionDetailAdapter2.replaceContentItem(3, new DetailTransactionItem$ContentItem(new ContentTransactionDetail("#FF000000", Boolean.FALSE, this_default.getString(R.string.label_reward_cashtree), (String) this_default.getBalancePair().b)));
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                        throw null;
                    }
                }
                ((Switch) filterHeaderBinding.auxView).setChecked(true);
                // Checking the switch and setting the flag mirror the branch above in reverse.
                this_default.isMbayarMode = true;
                TransactionDetailAdapter transactionDetailAdapter3 = this_default.detailTransactionAdapter;
                if (transactionDetailAdapter3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                    throw null;
                }
                transactionDetailAdapter3.replaceContentItem(2, new DetailTransactionItem$ContentItem(new ContentTransactionDetail("#FF000000", Boolean.FALSE, this_default.getString(R.string.label_cashtree_pay), (String) this_default.getBalancePair().a_3)));
                TransactionDetailAdapter transactionDetailAdapter4 = this_default.detailTransactionAdapter;
                if (transactionDetailAdapter4 != null) {
                    transactionDetailAdapter4.replaceContentItem(3, new DetailTransactionItem$ContentItem(new ContentTransactionDetail("#FF000000", Boolean.FALSE, this_default.getString(R.string.label_reward_cashtree), (String) this_default.getBalancePair().b)));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                    throw null;
                }
        }
    }
}
