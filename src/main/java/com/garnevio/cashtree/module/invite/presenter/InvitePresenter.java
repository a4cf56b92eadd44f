package com.garnevio.cashtree.module.invite.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * Loads the invite screens' data: the user's invite counters (loadInviteData), the contacts to
 * invite (requestInvitePhones), and reports a phone number the invite SMS went out to
 * (reportInvited).
 */
public interface InvitePresenter extends BasePresenter {

    void loadInviteData();

    void requestInvitePhones();

    void reportInvited(String phoneNumber);
}
