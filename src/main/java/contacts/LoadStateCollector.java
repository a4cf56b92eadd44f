/*
 * Watches paging load states and shows or hides the invite screen's included header based only on
 * the refresh state. Append and prepend states are ignored. Each emission is logged under the view
 * model's tag. The activity's binding must already be set up, because it is read on every
 * emission.
 */
package contacts;

import android.view.View;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.garnevio.cashtree.databinding.ActivityInviteFriendsBinding;

import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsActivity;
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsViewModel;

import kotlin.coroutines.Continuation;


import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.flow.FlowCollector;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LoadStateCollector implements FlowCollector {
    public final InviteFriendsActivity activity;
    public final InviteFriendsViewModel viewModel;

    public LoadStateCollector(InviteFriendsActivity inviteFriendsActivity, InviteFriendsViewModel inviteFriendsViewModel) {
        this.activity = inviteFriendsActivity;
        this.viewModel = inviteFriendsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Only the refresh part of the combined states affects the screen.
        CombinedLoadStates loadStates = (CombinedLoadStates) obj;
        View view = ((ActivityInviteFriendsBinding) this.activity.getBinding()).includedHeader.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        LoadState loadState = loadStates.getRefresh();
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        boolean loading;
        if (loadState instanceof LoadState.Loading) {
            Logger2.log(2, inviteFriendsViewModel.getTag(), "LoadState: Loading");
            loading = true;
        } else {
            if (loadState instanceof LoadState.NotLoading) {
                Logger2.log(2, inviteFriendsViewModel.getTag(), "LoadState: NotLoading");
            } else {
                // Paging's LoadState has exactly the subclasses Loading, NotLoading and Error, so
                // this throws only for an unexpected subtype.
                if (!(loadState instanceof LoadState.Error)) {
                    throw new NoWhenBranchMatchedException();
                }
                Logger2.log(2, inviteFriendsViewModel.getTag(), "LoadState: Error");
            }
            // NotLoading and Error both hide the header, so a failed refresh looks the same here
            // as a finished one.
            loading = false;
        }
        // The header is shown only while loading.
        view.setVisibility(loading ? View.VISIBLE : View.GONE);
        // kotlin.Unit is handed back to the flow as the collector's normal completion value.
        return Unit.INSTANCE;
    }
}
