package com.garnevio.cashtree.module.phonenumber.presenter;

import com.garnevio.cashtree.base.BasePresenter;

/**
 * Loads the operator's phone number prefixes, has the server send the verification SMS and saves the
 * verified phone number.
 */
public interface PhoneNumberPresenterApi extends BasePresenter {

    void loadPrefixList(String opcode);

    void sendSms(String phoneNumber, String message);

    void verifyPhoneNumber(String phoneNumber);
}
