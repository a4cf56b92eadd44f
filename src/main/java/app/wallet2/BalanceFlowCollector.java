package app.wallet2;

import com.garnevio.cashtree.data.model.WalletBalance;
import com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel.DialogConfirmViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Kind 0 expects the String answer of a QRIS payment, posted as paymentSuccess. Any other kind expects WalletBalance,
 * pushed to resultSubject. The wrong type throws ClassCastException.
 */
public final class BalanceFlowCollector implements FlowCollector {
    public final int kind;
    public final DialogConfirmViewModel viewModel;

    public BalanceFlowCollector(DialogConfirmViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        DialogConfirmViewModel dialogConfirmViewModel = viewModel;
        switch (kind) {
            case 0:
                dialogConfirmViewModel.getPaymentSuccess().setValue((String) obj);
                return unit;
            default:
                dialogConfirmViewModel.getResultSubject().onNext((WalletBalance) obj);
                return unit;
        }
    }
}
