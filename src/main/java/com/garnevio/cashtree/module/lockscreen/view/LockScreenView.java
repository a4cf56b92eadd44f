package com.garnevio.cashtree.module.lockscreen.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.AdList;

/**
 * The lock screen as its presenter sees it: the ad cards it pages through.
 */
public interface LockScreenView extends BaseView {

    /**
     * requestType 1: a new list, the cards are replaced and the first one shows; 2: the same list,
     * the cards are only redrawn.
     */
    void onAdListUpdated(AdList adList, String banner, int requestType);
}
