/*
 * Click handler for the invite-friends screen whose behaviour is chosen by the kind given at
 * construction. For kind 0 it builds an SMS intent addressed to the tapped contact. The body is
 * the share text formatted with the view model's referral link, and the intent is launched only if
 * some app can handle it. Other kinds ask the view model to load the invite data again, so the
 * activity must already have its view model.
 */
package contacts;

import android.content.Intent;
import android.net.Uri;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.Contact;
import com.garnevio.cashtree.data.model.Failure;
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsActivity;
import com.garnevio.cashtree.ui.main.profile.invite.InviteFriendsViewModel;

import listener.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class InviteSmsHandler extends ItemClickListener {
    public final int kind;
    public final InviteFriendsActivity activity;

    public InviteSmsHandler(InviteFriendsActivity inviteFriendsActivity, int i) {
        super();
        this.kind = i;
        this.activity = inviteFriendsActivity;
    }

    // Kind 0 shares the referral link to a contact by SMS; any other kind reloads after a failure.
    @Override // listener.ItemClickListener
    public final void onItemClick(Object obj) {
        int i = this.kind;
        InviteFriendsActivity inviteFriendsActivity = this.activity;
        switch (i) {
            case 0:
                Contact contact = (Contact) obj;
                Intrinsics.checkNotNullParameter(contact, "contact");
                String phoneNumber = contact.getPhoneNumber();
                // A contact with no number gives the URI "smsto:" with no recipient instead of
                // failing on null.
                if (phoneNumber == null) {
                    phoneNumber = "";
                }
                InviteFriendsViewModel inviteFriendsViewModel = (InviteFriendsViewModel) inviteFriendsActivity.getViewModel();
                // The referral link from the invite response is what gets shared.
                String referralLink = inviteFriendsViewModel.referralLink;
                Intrinsics.checkNotNullParameter(referralLink, "referralLink");
                String string = inviteFriendsActivity.getString(R.string.text_share_referral_link, referralLink);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("smsto:".concat(phoneNumber)));
                intent.putExtra("sms_body", string);
                // Starting an intent that no installed activity resolves throws
                // ActivityNotFoundException, so the check comes first and a toast is shown
                // instead.
                if (intent.resolveActivity(inviteFriendsActivity.getPackageManager()) != null) {
                    inviteFriendsActivity.startActivity(intent);
                    return;
                } else {
                    inviteFriendsActivity.toast("No SMS app available");
                    return;
                }
            default:
                Failure failure = (Failure) obj;
                ((InviteFriendsViewModel) inviteFriendsActivity.getViewModel()).loadInviteFriends();
                return;
        }
    }
}
