package com.garnevio.cashtree.module.main.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.response.UserInfoResponse;
import com.garnevio.cashtree.bean.response.UserRewardPhoneResponse;

/**
 * The main screen and the event screen as MainPresenter sees them: setupToolbar lays the screen's content out once
 * (the main screen's tabs and pages); handleUserInfo gets the user info loadUserInfo asked for (null when it failed),
 * onRewardPhoneResult the phone reward requestRewardPhone asked for (or null with the server's status code). Each
 * screen asks for only one of the two answers; the other is never sent to it.
 */
public interface MainView extends BaseView {

    void setupToolbar();

    /** Sent only to a screen that called loadUserInfo. */
    default void handleUserInfo(UserInfoResponse response) {
    }

    /** Sent only to a screen that called requestRewardPhone. */
    default void onRewardPhoneResult(UserRewardPhoneResponse response, int errorCode) {
    }
}
