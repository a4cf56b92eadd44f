/*
 * Delivers one page of wallet history into WalletViewModel, using the LiveData for the currently
 * selected type: point, cash or ctt. A refresh replaces the matching refreshed list and clears
 * isRefreshing. A normal load fills the paged list, except that an empty page only stops every
 * loading flag. Afterwards it marks that the type has data and posts a has-items flag along with
 * the page number.
 */
package app.wallet;

import androidx.lifecycle.MutableLiveData;

import com.garnevio.cashtree.ui.main.wallet.WalletViewModel;

import app.unit.UnitValue;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WalletListCollector implements FlowCollector {
    public final boolean isRefresh;
    public final WalletViewModel viewModel;
    public final int page;

    public WalletListCollector(boolean isRefresh, WalletViewModel walletViewModel, int page) {
        this.isRefresh = isRefresh;
        this.viewModel = walletViewModel;
        this.page = page;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        WalletViewModel walletViewModel = this.viewModel;
        // On a normal load a null list is treated like a non-empty one and delivered, since only a
        // non-null empty list takes the stop-loading branch.
        if (!this.isRefresh) {
            if (list == null || !list.isEmpty()) {
                String str = walletViewModel.selectedType;
                // Each numeric hash branch is confirmed with equals against its type name. A type
                // outside point, cash and ctt matches nothing, and a null selectedType throws
                // NullPointerException here.
                int hashCode = str.hashCode();
                if (hashCode != 98851) {
                    if (hashCode != 3046195) {
                        if (hashCode == 106845584 && str.equals("point")) {
                            walletViewModel.bankList.setValue(list);
                            walletViewModel.successState.setValue(Boolean.FALSE);
                        }
                    } else if (str.equals("cash")) {
                        walletViewModel.transactionList.setValue(list);
                        walletViewModel.loadingState.setValue(Boolean.FALSE);
                    }
                } else if (str.equals("ctt")) {
                    walletViewModel.topupState.setValue(list);
                    walletViewModel.refreshState.setValue(Boolean.FALSE);
                }
            } else {
                // An empty page stops loading for every type.
                MutableLiveData loadingState = walletViewModel.loadingState;
                Boolean b = Boolean.FALSE;
                loadingState.setValue(b);
                walletViewModel.successState.setValue(b);
                walletViewModel.refreshState.setValue(b);
            }
        } else {
            String str = walletViewModel.selectedType;
            int hashCode = str.hashCode();
            if (hashCode != 98851) {
                if (hashCode != 3046195) {
                    if (hashCode == 106845584 && str.equals("point")) {
                        walletViewModel.refreshedPointList.setValue(list);
                    }
                } else if (str.equals("cash")) {
                    walletViewModel.refreshedCashList.setValue(list);
                }
            } else if (str.equals("ctt")) {
                walletViewModel.refreshedAllList.setValue(list);
            }
            // Cleared for every type on refresh, even one that matched no list.
            walletViewModel.isRefreshing.setValue(Boolean.FALSE);
        }
        String str2 = walletViewModel.selectedType;
        int hashCode2 = str2.hashCode();
        // For example, with type cash, page 3, two items and no refresh: transactionList gets the
        // list and loadingState turns false. Then hasSwapBalance becomes true, qrisState posts
        // true and transferProcessState posts 3. These postValue updates reach observers later, on
        // the main thread, after the setValue ones above.
        int page = this.page;
        if (hashCode2 != 98851) {
            if (hashCode2 != 3046195) {
                if (hashCode2 == 106845584 && str2.equals("point")) {
                    walletViewModel.hasWalletBalance = true;
                    // False only for a non-null empty page; a null list counts as having items.
                    walletViewModel.pointState.postValue(Boolean.valueOf(!(list != null && list.isEmpty())));
                    walletViewModel.inquiryState.postValue(new Integer(page));
                }
            } else if (str2.equals("cash")) {
                walletViewModel.hasSwapBalance = true;
                walletViewModel.qrisState.postValue(Boolean.valueOf(!(list != null && list.isEmpty())));
                walletViewModel.transferProcessState.postValue(new Integer(page));
            }
        } else if (str2.equals("ctt")) {
            walletViewModel.hasTransactions = true;
            walletViewModel.swapState.postValue(Boolean.valueOf(!(list != null && list.isEmpty())));
            walletViewModel.errorState.postValue(new Integer(page));
        }
        return UnitValue.INSTANCE;
    }
}
