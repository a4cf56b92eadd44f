package com.garnevio.cashtree.module.adwall.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * Loads the ad wall list: the stored one (fromStore) or a fresh one from the server.
 */
public interface AdListPresenter extends BasePresenter {

    void loadAdList(boolean fromStore);
}
