package com.garnevio.cashtree.module.adwall.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * Starts an ad (with the type of the action that started it) and requests the reward of a completed ad.
 */
public interface AdDetailPresenter extends BasePresenter {

    void startAd(String adId, String type);

    void requestReward(String adId);
}
