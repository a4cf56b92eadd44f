package com.garnevio.cashtree.module.pulsa.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * Loads the pulsa list and buys a pulsa item for the pulsa card screen.
 */
public interface PulsaPresenter extends BasePresenter {

    void loadData();

    void buy(String id);
}
