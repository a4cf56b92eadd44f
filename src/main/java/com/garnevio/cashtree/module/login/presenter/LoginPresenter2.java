package com.garnevio.cashtree.module.login.presenter;

import com.garnevio.cashtree.base.BasePresenter;
import com.garnevio.cashtree.bean.SimAccountData;

import java.util.List;

/**
 * Asks the server about the phone's SIM cards and logs in with the one the user picks.
 */
public interface LoginPresenter2 extends BasePresenter {

    void sendSimSerials(List<String> simSerials);

    void loginWithSim(SimAccountData simAccount);
}
