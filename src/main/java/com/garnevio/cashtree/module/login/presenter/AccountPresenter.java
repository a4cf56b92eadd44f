package com.garnevio.cashtree.module.login.presenter;

import com.garnevio.cashtree.base.BasePresenter;
import com.garnevio.cashtree.module.login.view.AccountView;

/**
 * The Google account screen's presenter. The screen only explains and opens other screens, so
 * nothing is loaded and nothing waits for an answer.
 */
public class AccountPresenter implements BasePresenter {

    private AccountView view;

    public AccountPresenter(AccountView view) {
        this.view = view;
    }

    /** Nothing is pending: a retry goes back to the login screen. */
    @Override
    public void resume() {
    }

    @Override
    public void release() {
        view = null;
    }
}
