package com.garnevio.cashtree.module.phonenumber.view;

import com.garnevio.cashtree.base.BaseView;
import com.garnevio.cashtree.bean.response.PhonePrefixResponse;

import java.io.Serializable;

/**
 * The phone number screen as its presenter sees it. release() shows the loading view and pause()
 * hides it.
 */
public interface PhoneNumberView extends BaseView {

    void onPrefixListLoaded(PhonePrefixResponse response, String msg);

    /**
     * The answer to a verification SMS request: the data when it was sent, else null and the
     * server's status code (501010: too many requests).
     */
    void onSendSmsResult(Serializable data, int statusCode);

    void onVerifySuccess(Serializable data, String msg);
}
