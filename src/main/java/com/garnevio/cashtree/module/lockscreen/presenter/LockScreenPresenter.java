package com.garnevio.cashtree.module.lockscreen.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * The lock screen's presenter: loads the ad cards the lock screen shows.
 */
public interface LockScreenPresenter extends BasePresenter {

    void loadAdList();
}
