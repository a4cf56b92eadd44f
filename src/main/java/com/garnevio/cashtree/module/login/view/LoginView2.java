package com.garnevio.cashtree.module.login.view;

import com.garnevio.cashtree.bean.HttpResponse;
import com.garnevio.cashtree.bean.Login;
import com.garnevio.cashtree.bean.SimList;

/**
 * The login screen as its presenter sees it: the SIM cards to pick from, the loading state and the
 * answer of a SIM login.
 */
public interface LoginView2 extends LoginView {

    void showLoading();

    void hideLoading();

    /**
     * The server's answer to a SIM login (isSuccess), or a failed request. hasGpid tells an old
     * user, whose Google account the server already knows, from a new one.
     */
    void onLoginResult(HttpResponse response, boolean isSuccess, boolean hasGpid);

    void showSimList(SimList simList);

    void onLoginSuccess(Login login);
}
