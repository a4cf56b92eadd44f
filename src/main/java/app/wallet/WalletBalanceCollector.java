/*
 * Routes each value from a collected flow into one WalletViewModel holder, chosen by the kind
 * fixed at construction, so one class can serve several flows.
 */
package app.wallet;

import com.garnevio.cashtree.data.model.MembershipConfig;
import com.garnevio.cashtree.data.model.SwapBalance;
import com.garnevio.cashtree.data.model.WalletBalance;
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel;

import app.unit.UnitValue;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WalletBalanceCollector implements FlowCollector {
    public final int kind;
    public final WalletViewModel viewModel;

    public WalletBalanceCollector(WalletViewModel walletViewModel, int kind) {
        this.kind = kind;
        this.viewModel = walletViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.kind;
        WalletViewModel walletViewModel = this.viewModel;
        // Each branch casts to its own type. A flow whose values don't match its kind throws
        // ClassCastException, and a null Boolean for kind 0 throws on unboxing.
        switch (i) {
            case 0:
                walletViewModel.errorSubject.setValue(((Boolean) obj).booleanValue());
                return unit;
            case 1:
                walletViewModel.transferState.setValue((MembershipConfig) obj);
                return unit;
            case 2:
                walletViewModel.filterState.setValue((SwapBalance) obj);
                return unit;
            case 3:
                walletViewModel.recentTransfers.setValue((List) obj);
                return unit;
            // Any kind other than 0 to 3, negatives included, lands here: the balance goes to
            // transactionsSubject, then history is requested for page 1.
            default:
                walletViewModel.transactionsSubject.onNext((WalletBalance) obj);
                walletViewModel.getHistoryWallet(1);
                return unit;
        }
    }
}
