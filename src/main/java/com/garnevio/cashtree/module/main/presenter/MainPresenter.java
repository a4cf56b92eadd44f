package com.garnevio.cashtree.module.main.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * Loads the user's info for the main screen and requests the phone reward for the event screen.
 */
public interface MainPresenter extends BasePresenter {

    void loadUserInfo();

    void requestRewardPhone();
}
