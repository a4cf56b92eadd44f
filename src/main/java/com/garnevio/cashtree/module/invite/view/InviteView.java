package com.garnevio.cashtree.module.invite.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.response.UserInvitePhoneResponse;
import com.garnevio.cashtree.bean.response.UserInviteTodayResponse;

/**
 * The invite screens as their presenter sees them. The invite page (InviteFragment) gets its
 * counters through showInviteData, the invite detail screen (InviteDetailActivity) its contacts
 * through onInviteDataLoaded; each screen overrides the one answer to what it asked for, so the
 * other one is left to the default, which has nothing to show.
 */
public interface InviteView extends BaseView {

    /** The user's invite counters and texts: type 1 when loaded, 2 when the request failed. */
    default void showInviteData(UserInviteTodayResponse response, int type) {
    }

    /** The contacts to invite and the invite texts: result 1 when loaded, 2 when the request failed. */
    default void onInviteDataLoaded(UserInvitePhoneResponse response, int result) {
    }
}
