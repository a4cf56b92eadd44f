package com.garnevio.cashtree.module.more.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * Loads the user's info for the account screen.
 */
public interface MorePresenter extends BasePresenter {

    void loadUserInfo();
}
