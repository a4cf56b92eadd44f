package contacts;

import androidx.lifecycle.h0_2;

import com.garnevio.cashtree.data.model.Contact;
import com.garnevio.cashtree.data.model.response.InviteFriendsResponse;
import com.garnevio.cashtree.data.model.response.ProfileResponse;
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsViewModel;

import coroutines.Continuation;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import sorting.IndexedComparator;

import app.unit.Unit;

/**
 * One class serves three flows, selected by kind, and every result is posted to the shared view
 * model.
 */
public final class InviteStateCollector implements FlowCollector {
    public final int kind;
    public final InviteFriendsViewModel viewModel;

    public InviteStateCollector(InviteFriendsViewModel inviteFriendsViewModel, int i) {
        this.kind = i;
        this.viewModel = inviteFriendsViewModel;
    }

    // Kind 0 handles the invite data, kind 1 the profile, any other kind a completion flag.
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object result = Unit.INSTANCE;
        int i = this.kind;
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        switch (i) {
            case 0:
                InviteFriendsResponse inviteFriendsResponse = (InviteFriendsResponse) obj;
                // A null response posts nothing and leaves the earlier state in place.
                if (inviteFriendsResponse != null) {
                    h0_2 progressEvent = inviteFriendsViewModel.progressEvent;
                    progressEvent.k(new Integer(inviteFriendsResponse.getTotalReward()));
                    Integer num = new Integer(inviteFriendsResponse.getChildInvite());
                    // errorEvent receives the child-invite count, not an error.
                    inviteFriendsViewModel.errorEvent.k(num);
                    inviteFriendsViewModel.successEvent.k(inviteFriendsResponse.getPotentialReward());
                    String banner = inviteFriendsResponse.getBanner();
                    Intrinsics.checkNotNullParameter(banner, "<set-?>");
                    inviteFriendsViewModel.searchQuery = banner;
                    inviteFriendsViewModel.inviteCode = String.valueOf(inviteFriendsResponse.getReferralCode());
                    String referralLink = inviteFriendsResponse.getReferralLink();
                    Intrinsics.checkNotNullParameter(referralLink, "<set-?>");
                    // referralCode receives the referral link; the referral code itself goes to
                    // inviteCode.
                    inviteFriendsViewModel.referralCode = referralLink;
                    Iterable<Contact> contacts = (Iterable) inviteFriendsResponse.getContacts();
                    // The sorted copy is built first, but the emptiness check below reads the
                    // unsorted list on the response.
                    List list = kotlin.collections.b_2.G0(new IndexedComparator(15), contacts);
                    // Only a non-empty list replaces the stored contacts; an empty one posts null
                    // to contactsEvent and keeps the previous list.
                    if (!((Collection) inviteFriendsResponse.getContacts()).isEmpty()) {
                        inviteFriendsViewModel.contacts = list;
                        Object collectContacts = InviteFriendsViewModel.collectContacts(inviteFriendsViewModel, list, continuation);
                        // A suspension marker is handed back so this collector resumes after
                        // collectContacts finishes; otherwise Unit is returned.
                        if (collectContacts == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            result = collectContacts;
                        }
                    } else {
                        inviteFriendsViewModel.contactsEvent.k(null);
                    }
                }
                return result;
            case 1:
                inviteFriendsViewModel.refreshEvent.k(((ProfileResponse) obj).toProfile());
                return result;
            default:
                ((Boolean) obj).booleanValue();
                // Any Boolean posts TRUE to dismissEvent; a non-Boolean value fails the cast
                // above.
                inviteFriendsViewModel.dismissEvent.k(Boolean.TRUE);
                return result;
        }
    }
}
