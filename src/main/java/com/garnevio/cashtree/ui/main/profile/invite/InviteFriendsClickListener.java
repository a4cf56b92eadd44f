/*
 * Routes the invite-friends screen's clicks to one of four actions, chosen by the integer given
 * when the listener is made. Every branch reads the activity passed to the constructor, which must
 * be non-null. The branches close the screen, open the referral-code entry sheet, open the share
 * sheet filled from the view model's banner, code and link strings, or ask the view model to
 * reload. Nothing is kept between clicks; each click runs its branch from scratch.
 */
package com.garnevio.cashtree.ui.main.profile.invite;

import android.view.View;

import com.garnevio.cashtree.ui.common.BottomSheetDialog;
import com.garnevio.cashtree.ui.common.bottomsheet.ReferralCodeBottomSheet;
import com.garnevio.cashtree.ui.common.bottomsheet.ShareLinkReferralBottomSheet;

/**
 * One class serves several buttons; the activity attaches separate instances with different ids
 * instead of writing one listener class per button.
 */
public final class InviteFriendsClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0, 1 and 2 have fixed actions, and any other value, negative
     * ones included, falls to the reload branch.
     */
    public final int id;
    public final InviteFriendsActivity activity;

    public InviteFriendsClickListener(InviteFriendsActivity inviteFriendsActivity, int i) {
        this.id = i;
        this.activity = inviteFriendsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        InviteFriendsActivity inviteFriendsActivity = this.activity;
        switch (i) {
            // Id 0 ends the activity, which returns the user to whatever screen opened it.
            case 0: {
                int requestCode = InviteFriendsActivity.readContactsRequestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteFriendsActivity, "this$0");
                inviteFriendsActivity.finish();
                return;
            }
            case 1: {
                int requestCode = InviteFriendsActivity.readContactsRequestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteFriendsActivity, "this$0");
                InviteFriendsCodeCallback onSubmitClicked = InviteFriendsCodeCallback.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onSubmitClicked, "onSubmitClicked");
                InviteFriendsDismissCallback onLaterClicked = InviteFriendsDismissCallback.INSTANCE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onLaterClicked, "onLaterClicked");
                // The "later" callback goes first and the "submit" callback second, matching the
                // constructor's parameter order. The sheet is hosted by the activity's own
                // fragment manager.
                new ReferralCodeBottomSheet(onLaterClicked, onSubmitClicked).show(inviteFriendsActivity.getSupportFragmentManager(), "ReferalCodeBottomSheet");
                return;
            }
            case 2: {
                int requestCode = InviteFriendsActivity.readContactsRequestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteFriendsActivity, "this$0");
                // The view model is fetched three times; if any of the three strings is null, the
                // checks below throw a NullPointerException before any sheet is built.
                String banner = ((InviteFriendsViewModel) inviteFriendsActivity.getViewModel()).banner;
                String referralCode = ((InviteFriendsViewModel) inviteFriendsActivity.getViewModel()).referralCode;
                String referralLink = ((InviteFriendsViewModel) inviteFriendsActivity.getViewModel()).referralLink;
                BottomSheetDialog dialog = inviteFriendsActivity.getDialog();
                // Calling getClass() on a null dialog throws a NullPointerException here, so a
                // missing dialog helper fails before the sheet is created.
                dialog.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(banner, "banner");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralCode, "referralCode");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralLink, "referralLInk");
                ShareLinkReferralBottomSheet shareLinkReferralBottomSheet = new ShareLinkReferralBottomSheet();
                // The banner string becomes the sheet's QR code URL, so whatever the view model
                // holds as the banner is what the QR code shows.
                shareLinkReferralBottomSheet.qrCodeUrl = banner;
                shareLinkReferralBottomSheet.referralCode = referralCode;
                shareLinkReferralBottomSheet.referralLink = referralLink;
                shareLinkReferralBottomSheet.cancelable = true;
                // Shown through the dialog helper's fragment manager with an empty tag, not
                // through the activity's manager used in case 1.
                shareLinkReferralBottomSheet.show(dialog.getFragmentManager(), "");
                return;
            }
            // Every id other than 0, 1 and 2 reloads the invite data, so a listener created with a
            // wrong id silently reloads instead of failing.
            default: {
                int requestCode = InviteFriendsActivity.readContactsRequestCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteFriendsActivity, "this$0");
                ((InviteFriendsViewModel) inviteFriendsActivity.getViewModel()).loadInviteFriends();
                return;
            }
        }
    }
}
