package contacts;

import com.garnevio.cashtree.data.model.Contact;
import com.garnevio.cashtree.data.model.response.InviteFriendsResponse;
import com.garnevio.cashtree.data.model.response.ProfileResponse;
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsViewModel;

import kotlin.coroutines.Continuation;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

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
                    inviteFriendsViewModel.successEvent.setValue(new Integer(inviteFriendsResponse.getTotalReward()));
                    Integer num = new Integer(inviteFriendsResponse.getChildInvite());
                    // messageEvent receives the child-invite count.
                    inviteFriendsViewModel.messageEvent.setValue(num);
                    inviteFriendsViewModel.errorEvent.setValue(inviteFriendsResponse.getPotentialReward());
                    String banner = inviteFriendsResponse.getBanner();
                    Intrinsics.checkNotNullParameter(banner, "<set-?>");
                    inviteFriendsViewModel.banner = banner;
                    inviteFriendsViewModel.referralCode = String.valueOf(inviteFriendsResponse.getReferralCode());
                    String referralLink = inviteFriendsResponse.getReferralLink();
                    Intrinsics.checkNotNullParameter(referralLink, "<set-?>");
                    inviteFriendsViewModel.referralLink = referralLink;
                    Iterable<Contact> contacts = (Iterable) inviteFriendsResponse.getContacts();
                    // The sorted copy (by name, ignoring case) is built first, but the emptiness
                    // check below reads the unsorted list on the response.
                    List list = CollectionsKt.sortedWith(contacts, Comparator.comparing(
                            (Contact contact) -> contact.getName() == null ? "" : contact.getName(), String.CASE_INSENSITIVE_ORDER));
                    // Only a non-empty list replaces the stored contacts; an empty one posts null
                    // to navigationEvent and keeps the previous list.
                    if (!((Collection) inviteFriendsResponse.getContacts()).isEmpty()) {
                        inviteFriendsViewModel.contacts = list;
                        // The list is paged in the view model's own scope, so this collector
                        // returns at once.
                        inviteFriendsViewModel.collectContacts(list);
                    } else {
                        inviteFriendsViewModel.navigationEvent.setValue(null);
                    }
                }
                return result;
            case 1:
                inviteFriendsViewModel.refreshEvent.setValue(((ProfileResponse) obj).toProfile());
                return result;
            default:
                ((Boolean) obj).booleanValue();
                // Any Boolean posts TRUE to dismissEvent; a non-Boolean value fails the cast
                // above.
                inviteFriendsViewModel.dismissEvent.setValue(Boolean.TRUE);
                return result;
        }
    }
}
