/*
 * Runs the phone number screen's three server calls, each observed on the main thread and held in
 * one CompositeSubscription, so release() can cancel any still in flight before it drops the view.
 * The SMS and save calls wrap their request in view.release() and view.pause(). The prefix load
 * shows no loading view; on failure it only remembers its operator code, and the next resume()
 * asks again. A failure becomes a status code for the SMS answer and a shown message for the save.
 */
package com.garnevio.cashtree.module.phonenumber.presenter;

import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.HttpResponse;
import com.garnevio.cashtree.bean.response.PhoneAuthSmsResponse;
import com.garnevio.cashtree.bean.response.PhonePrefixResponse;
import com.garnevio.cashtree.bean.response.UserPhoneNumberResponse;
import com.garnevio.cashtree.module.phonenumber.view.PhoneNumberView;
import com.garnevio.cashtree.network.api.ApiClient;

import retrofit2.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The phone number screen's presenter. It loads the operator's number prefixes, asks the server to
 * send the verification SMS and saves the verified number on the server. The SMS and the save show
 * the screen's loading view while they run.
 */
public class PhoneNumberPresenter implements PhoneNumberPresenterApi {

    private PhoneNumberView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** The operator whose prefix list is still to load (its request failed), or null. */
    private String pendingOpcode;

    public PhoneNumberPresenter(PhoneNumberView view) {
        this.view = view;
    }

    @Override
    public void loadPrefixList(final String opcode) {
        subscriptions.add(ApiClient.getApi(1).getPhonePrefixList(opcode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhonePrefixResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.v("loadPrefixList failed : " + e);
                        // One field holds the failed code, so if two prefix loads fail before a
                        // resume, only the later operator is retried; the screen itself hears
                        // nothing of the failure.
                        pendingOpcode = opcode;
                    }

                    @Override
                    public void onNext(PhonePrefixResponse response) {
                        view.onPrefixListLoaded(response, null);
                    }
                }));
    }

    /** A successful request answers with status code 0. */
    @Override
    public void sendSms(String phoneNumber, String message) {
        view.release();
        subscriptions.add(ApiClient.getApi(1).sendAuthSms(phoneNumber, message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneAuthSmsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.v("sendSms failed : " + e);
                        view.pause();
                        // statusCode turns the failure into the code the screen checks, for
                        // example the server's 501010 from the error body.
                        view.onSendSmsResult(null, statusCode(e));
                    }

                    @Override
                    public void onNext(PhoneAuthSmsResponse response) {
                        view.pause();
                        // 0 here marks success; a failure with no server answer also yields 0 but
                        // arrives with null data, which is how the screen tells the two apart.
                        view.onSendSmsResult(response, 0);
                    }
                }));
    }

    @Override
    public void verifyPhoneNumber(String phoneNumber) {
        view.release();
        subscriptions.add(ApiClient.getApi(1).saveUserPhoneNumber(phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserPhoneNumberResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.v("verifyPhoneNumber failed : " + e);
                        view.pause();
                        // Shows the server's own message when the error body has one, otherwise
                        // the app's generic network error text; onVerifySuccess is not called on
                        // failure.
                        HttpResponse response = HttpResponse.fromError(e);
                        view.showMessage(response != null && response.getMessage() != null
                                ? response.getMessage() : App.getInstance().getString(R.string.net_error_msg));
                    }

                    @Override
                    public void onNext(UserPhoneNumberResponse response) {
                        view.pause();
                        view.onVerifySuccess(response, null);
                    }
                }));
    }

    /** The server's code from the error body, else the HTTP status; 0 when no answer came. */
    private int statusCode(Throwable e) {
        HttpResponse response = HttpResponse.fromError(e);
        if (response != null) {
            return response.getCode();
        }
        // Example: an HttpException of status 503, for which fromError returned null, gives 503;
        // any other failure, such as a lost connection, gives 0.
        return e instanceof HttpException ? ((HttpException) e).code() : 0;
    }

    /** A prefix list that failed to load is asked for again. */
    @Override
    public void resume() {
        if (pendingOpcode != null) {
            String opcode = pendingOpcode;
            // Cleared before the retry, so a new failure sets it again and a success leaves
            // nothing pending.
            pendingOpcode = null;
            loadPrefixList(opcode);
        }
    }

    @Override
    public void release() {
        // Unsubscribing first stops callbacks still pending, which would otherwise call methods on
        // the view that is set to null next.
        subscriptions.unsubscribe();
        view = null;
    }
}
