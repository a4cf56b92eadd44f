/*
 * Handles two kinds of click on the payment method screen, sharing the activity and its view
 * binding. clickType 0 toggles the activity's useMbayar flag and sets the balance header switch to
 * match. It then rebuilds rows 2 and 3 of the transaction detail adapter from getPaymentSummary().
 * Any other clickType toggles canPayWithWallet, rotates the balance icon, and expands or collapses
 * the expand layout and its view. Both flags live on the activity and are flipped here, so they
 * must match the screen before the first click.
 */
package shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import app.ui.binding.ActivityChoosePaymentBinding;
import app.ui.binding.FilterHeaderBinding;
import app.utils.DateUtils;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.ContentTransactionDetail;
import com.garnevio.cashtree.ui.main.shop.paymentmethod.ChoosePaymentMethodActivity;
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem;
import app.wallet.detail.TransactionDetailAdapter;

public final class ChoosePaymentMethodClickListener implements View.OnClickListener {
    public final ChoosePaymentMethodActivity activity;
    /**
     * 0 selects the useMbayar toggle, and every other value selects the wallet section toggle.
     */
    public final int clickType;
    public final ActivityChoosePaymentBinding binding;

    public ChoosePaymentMethodClickListener(ChoosePaymentMethodActivity choosePaymentMethodActivity, ActivityChoosePaymentBinding activityChoosePaymentBinding, int i) {
        this.clickType = i;
        this.activity = choosePaymentMethodActivity;
        this.binding = activityChoosePaymentBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        ActivityChoosePaymentBinding activityChoosePaymentBinding = this.binding;
        ChoosePaymentMethodActivity choosePaymentMethodActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ChoosePaymentMethodActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choosePaymentMethodActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityChoosePaymentBinding, "$this_run");
                boolean z = choosePaymentMethodActivity.useMbayar;
                FilterHeaderBinding filterHeaderBinding = activityChoosePaymentBinding.balanceHeader;
                // If useMbayar was true, the switch is unchecked and the flag cleared; otherwise
                // the code after this block sets both to true. Either way, the flag and the switch
                // end in the same state.
                if (z) {
                    ((Switch) filterHeaderBinding.auxView).setChecked(false);
                    choosePaymentMethodActivity.useMbayar = false;
                    TransactionDetailAdapter transactionDetailAdapter = choosePaymentMethodActivity.detailTransactionItem;
                    // An unset detailTransactionItem throws UninitializedPropertyAccessException,
                    // so the adapter must be assigned before the first click.
                    if (transactionDetailAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                        throw null;
                    }
                    Boolean bool = Boolean.FALSE;
                    // Positions 2 and 3 are replaced with opaque black (#FF000000) rows for the
                    // pay amount and the reward amount. Both amounts are read from
                    // getPaymentSummary() at click time.
                    transactionDetailAdapter.replaceContentItem(2, new DetailTransactionItem.ContentItem(new ContentTransactionDetail("#FF000000", bool, choosePaymentMethodActivity.getString(R.string.label_cashtree_pay), (String) choosePaymentMethodActivity.getPaymentSummary().cashtreePayAmount)));
                    TransactionDetailAdapter transactionDetailAdapter2 = choosePaymentMethodActivity.detailTransactionItem;
                    if (transactionDetailAdapter2 != null) {
                        transactionDetailAdapter2.replaceContentItem(3, new DetailTransactionItem.ContentItem(new ContentTransactionDetail("#FF000000", bool, choosePaymentMethodActivity.getString(R.string.label_reward_cashtree), (String) choosePaymentMethodActivity.getPaymentSummary().rewardAmount)));
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                        throw null;
                    }
                }
                ((Switch) filterHeaderBinding.auxView).setChecked(true);
                choosePaymentMethodActivity.useMbayar = true;
                TransactionDetailAdapter transactionDetailAdapter3 = choosePaymentMethodActivity.detailTransactionItem;
                if (transactionDetailAdapter3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                    throw null;
                }
                Boolean bool2 = Boolean.FALSE;
                // The two rows are rebuilt the same way as in the branch above, after the flag is
                // set.
                transactionDetailAdapter3.replaceContentItem(2, new DetailTransactionItem.ContentItem(new ContentTransactionDetail("#FF000000", bool2, choosePaymentMethodActivity.getString(R.string.label_cashtree_pay), (String) choosePaymentMethodActivity.getPaymentSummary().cashtreePayAmount)));
                TransactionDetailAdapter transactionDetailAdapter4 = choosePaymentMethodActivity.detailTransactionItem;
                if (transactionDetailAdapter4 != null) {
                    transactionDetailAdapter4.replaceContentItem(3, new DetailTransactionItem.ContentItem(new ContentTransactionDetail("#FF000000", bool2, choosePaymentMethodActivity.getString(R.string.label_reward_cashtree), (String) choosePaymentMethodActivity.getPaymentSummary().rewardAmount)));
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("detailTransactionItem");
                    throw null;
                }
            default:
                int i3 = ChoosePaymentMethodActivity.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(choosePaymentMethodActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityChoosePaymentBinding, "$this_run");
                // z2 is the new state, where true means the section is opening. For example,
                // canPayWithWallet false gives z2 true, so the icon rotates, the layout expands
                // and the view becomes visible.
                boolean z2 = !choosePaymentMethodActivity.canPayWithWallet;
                FrameLayout frameLayout = activityChoosePaymentBinding.downBalanceIcon;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "ivDownBalance");
                LinearLayout linearLayout = activityChoosePaymentBinding.expandLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "lnrExpand");
                DateUtils.rotate(frameLayout, z2);
                if (z2) {
                    DateUtils.expand(linearLayout);
                } else {
                    DateUtils.collapse(linearLayout);
                }
                View view2 = activityChoosePaymentBinding.expandView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "view");
                // 8 is View.GONE and 0 is View.VISIBLE, so the view shows only while the section
                // is open.
                view2.setVisibility(!z2 ? 8 : 0);
                // Stored only after the views change, so the next click reads the state just shown
                // and flips it back.
                choosePaymentMethodActivity.canPayWithWallet = z2;
                return;
        }
    }
}
