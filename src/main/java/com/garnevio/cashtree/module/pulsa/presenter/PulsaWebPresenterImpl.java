package com.garnevio.cashtree.module.pulsa.presenter;

import android.text.TextUtils;

import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.pulsa.view.PulsaWebView;

/**
 * Keeps the phone number the pulsa web page was loaded for, and has the page updated when the user's phone number
 * has changed since.
 */
public class PulsaWebPresenterImpl implements PulsaWebPresenter {

    private PulsaWebView view;
    private String phoneNumber;

    public PulsaWebPresenterImpl(PulsaWebView view) {
        this.view = view;
        this.phoneNumber = AppUtils.phoneNumber;
    }

    @Override
    public void refreshPhoneNumber() {
        String current = AppUtils.phoneNumber;
        if (view != null && !TextUtils.equals(phoneNumber, current)) {
            phoneNumber = current;
            view.updateWebView();
        }
    }

    /** The screen reloads its page itself on resume; nothing waits here. */
    @Override
    public void resume() {
    }

    @Override
    public void release() {
        view = null;
    }
}
