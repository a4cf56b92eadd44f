package com.garnevio.cashtree.module.pulsa.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * The presenter of the pulsa web page: refreshPhoneNumber takes a changed phone number into the page.
 */
public interface PulsaWebPresenter extends BasePresenter {

    void refreshPhoneNumber();
}
