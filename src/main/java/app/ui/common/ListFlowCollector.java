/*
 * Collects a list from a flow and publishes it into one of three view models, chosen by mode: 0
 * for InboxViewModel, 1 for NotificationViewModel, any other value for WalletViewModel. The
 * loading flag picks which state receives the list and which progress signal is turned off. emit
 * always hands the list to publish and returns Unit.
 */
package app.ui.common;

import com.garnevio.cashtree.ui.base.BaseViewModel;
import com.garnevio.cashtree.ui.main.inbox.InboxViewModel;
import com.garnevio.cashtree.ui.main.notification.NotificationViewModel;
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListFlowCollector implements FlowCollector {
    public final int mode;
    public final BaseViewModel model;
    public final boolean loading;

    public ListFlowCollector(BaseViewModel model, boolean loading, int mode) {
        this.mode = mode;
        this.model = model;
        this.loading = loading;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // All modes share one branch; mode is examined only inside publish.
        switch (mode) {
            case 0:
            default:
                publish((List) obj);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                return unit;
        }
    }

    public final Object publish(List data) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int mode = this.mode;
        BaseViewModel model = this.model;
        boolean loading = this.loading;
        switch (mode) {
            case 0:
                // loading decides which state receives the list. Only the non-loading path turns
                // the progress flag off. A non-empty page means a further page may follow.
                ((InboxViewModel) model).hasMore.setValue(data != null && !data.isEmpty());
                if (loading) {
                    InboxViewModel inboxViewModel = (InboxViewModel) model;
                    inboxViewModel.inboxList.setValue(data);
                } else {
                    InboxViewModel inboxViewModel2 = (InboxViewModel) model;
                    inboxViewModel2.moreInboxList.setValue(data);
                    inboxViewModel2.isLoadingMore.setValue(Boolean.FALSE);
                }
                return unit;
            case 1:
                NotificationViewModel notificationViewModel = (NotificationViewModel) model;
                // A null list throws here, since isEmpty is called directly. errorEvent becomes
                // true for an empty page.
                notificationViewModel.errorEvent.setValue(data.isEmpty());
                if (loading) {
                    notificationViewModel.progressLiveData.setValue(data);
                    // The loading path ends progress through onProgress(false); the other path
                    // sets loadingEvent to false instead.
                    notificationViewModel.onProgress(false);
                } else {
                    notificationViewModel.toastEvent.setValue(data);
                    notificationViewModel.loadingEvent.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                WalletViewModel walletViewModel = (WalletViewModel) model;
                // qrisState gets null for a null list, true for a non-empty one and false for an
                // empty one.
                walletViewModel.qrisState.setValue(data != null ? Boolean.valueOf(!data.isEmpty()) : null);
                if (loading) {
                    walletViewModel.stateLiveData.setValue(data);
                    walletViewModel.onProgress(false);
                } else {
                    walletViewModel.walletState.setValue(data);
                    walletViewModel.membershipState.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }

    /**
     * Fixes mode 0, so this collector always targets an InboxViewModel.
     */
    public ListFlowCollector(boolean loading, InboxViewModel viewModel) {
        this.mode = 0;
        this.loading = loading;
        this.model = viewModel;
    }
}
