package app.ui.common;

import com.garnevio.cashtree.ui.base.BaseViewModel;
import com.garnevio.cashtree.ui.main.inbox.InboxViewModel;
import com.garnevio.cashtree.ui.main.notification.NotificationViewModel;
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel;

import hk.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Pushes each emitted list into one of three view models. mode picks it: 0 inbox, 1 notification,
 * anything else wallet. model must match mode or the cast fails.
 */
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
        // emit always hands the list to publish and returns the unit value whatever the mode.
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
                // the progress flag off.
                if (loading) {
                    InboxViewModel inboxViewModel = (InboxViewModel) model;
                    inboxViewModel.emptyState.j(data);
                } else {
                    InboxViewModel inboxViewModel2 = (InboxViewModel) model;
                    inboxViewModel2.refreshState.j(data);
                    inboxViewModel2.progressState.j(Boolean.FALSE);
                }
                return unit;
            case 1:
                NotificationViewModel notificationViewModel = (NotificationViewModel) model;
                // A null list throws NullPointerException here. The wallet branch below maps null
                // to a null flag instead.
                notificationViewModel.errorEvent.j(!data.isEmpty());
                if (loading) {
                    notificationViewModel.progressLiveData.j(data);
                    notificationViewModel.onProgress(false);
                } else {
                    notificationViewModel.toastEvent.j(data);
                    notificationViewModel.loadingEvent.j(Boolean.FALSE);
                }
                return unit;
            default:
                WalletViewModel walletViewModel = (WalletViewModel) model;
                walletViewModel.qrisState.k(data != null ? Boolean.valueOf(!data.isEmpty()) : null);
                if (loading) {
                    walletViewModel.stateLiveData.k(data);
                    walletViewModel.onProgress(false);
                } else {
                    walletViewModel.walletState.k(data);
                    walletViewModel.membershipState.k(Boolean.FALSE);
                }
                return unit;
        }
    }

    /**
     * Fixed to mode 0, so publish always takes the inbox branch.
     */
    public ListFlowCollector(boolean loading, InboxViewModel viewModel) {
        this.mode = 0;
        this.loading = loading;
        this.model = viewModel;
    }
}
