package com.garnevio.cashtree.module.login.presenter;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.HttpResponse;
import com.garnevio.cashtree.bean.Login;
import com.garnevio.cashtree.bean.SimAccountData;
import com.garnevio.cashtree.bean.SimList;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.login.view.LoginView2;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.store.SimCardStore;
import com.garnevio.cashtree.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The login screen's presenter. It sends the phone's SIM serials and shows the server's account of
 * each card, kept in SimCardStore. A SIM login sends the card with the phone's Google accounts. When
 * the answer's result is a Login with a session, the screen saves the user and the session is kept
 * (AppUtils.saveSession).
 */
public class LoginPresenter implements LoginPresenter2 {

    private LoginView2 view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LoginPresenter(LoginView2 view) {
        this.view = view;
    }

    @Override
    public void sendSimSerials(List<String> simSerials) {
        subscriptions.add(ApiClient.getApi(1).getSimList(simSerials)
                .doOnNext(new Action1<SimList>() {
                    @Override
                    public void call(SimList simList) {
                        if (simList.simInfoList != null) {
                            for (SimAccountData simCard : simList.simInfoList) {
                                SimCardStore.save(simCard);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimList>() {
                    @Override
                    public void onCompleted() {
                    }

                    // The screen asks again once the network comes back while no card is shown.
                    @Override
                    public void onError(Throwable e) {
                        KLog.v("sendSimSerials failed : " + e);
                        view.showMessage(App.getInstance().getString(R.string.net_error_msg));
                    }

                    @Override
                    public void onNext(SimList simList) {
                        view.showSimList(simList);
                    }
                }));
    }

    /**
     * hasGpid is whether the card's account joined before: the server then knows its Google
     * account. Codes 402007 and 402008 (Google account not matching, none on the phone) come with
     * a result that is no Login.
     */
    @Override
    public void loginWithSim(SimAccountData simAccount) {
        final boolean hasGpid = simAccount.isAlreadyJoin;
        subscriptions.add(ApiClient.getApi(1).loginWithSim(simAccount.serialNumber,
                AppUtils.getOperatorName(simAccount.serialNumber), getGoogleAccounts())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HttpResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.v("loginWithSim failed : " + e);
                        view.hideLoading();
                        HttpResponse response = HttpResponse.fromError(e);
                        view.onLoginResult(response, false, hasGpid);
                        view.showMessage(response != null && response.getMessage() != null
                                ? response.getMessage() : App.getInstance().getString(R.string.net_error_msg));
                    }

                    @Override
                    public void onNext(HttpResponse response) {
                        view.hideLoading();
                        view.onLoginResult(response, true, hasGpid);
                        Login login = response.getResult() == null ? null
                                : JsonUtils.fromJson(JsonUtils.toJson(response.getResult()), Login.class);
                        if (login != null && login.sessionInfo != null) {
                            view.onLoginSuccess(login);
                            // Kept after the screen has compared the last SIM serial with the new one.
                            AppUtils.saveSession(login.sessionInfo);
                        }
                    }
                }));
    }

    /** The names of the phone's Google accounts. */
    private List<String> getGoogleAccounts() {
        List<String> names = new ArrayList<>();
        for (Account account : AccountManager.get(App.getContext()).getAccountsByType("com.google")) {
            names.add(account.name);
        }
        return names;
    }

    /** The screen asks for the SIM cards again itself on resume while none is shown. */
    @Override
    public void resume() {
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        view = null;
    }
}
