package com.garnevio.cashtree.module.pulsa.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.response.PulsaResponse;

/**
 * The pulsa card screen: onDataLoaded gets the pulsa list with load 1, or the error message with load 2.
 */
public interface PulsaView extends BaseView {

    void onDataLoaded(PulsaResponse data, String message, int load);
}
