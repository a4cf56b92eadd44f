package com.garnevio.cashtree.module.adwall.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.AdList;

/**
 * The ad wall list as its presenter sees it: each loaded list comes with a message and its load type (1 the list to
 * show, 2 a refresh from the server that succeeded).
 */
public interface AdListView extends BaseView {

    void onAdListLoaded(AdList adList, String msg, int type);
}
