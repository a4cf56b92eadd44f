package com.garnevio.cashtree.module.main.presenter;

import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.HttpResponse;
import com.garnevio.cashtree.bean.UserCash;
import com.garnevio.cashtree.bean.response.UserInfoResponse;
import com.garnevio.cashtree.bean.response.UserRewardPhoneResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.main.view.MainView;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.RxBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the user's info and requests the phone reward on the server, with the screen's loading animation shown
 * meanwhile (view.release() shows it, view.pause() hides it). The user info is kept app-wide (keepUserInfo) before
 * the screen gets it; a reward's cash is saved and posted as "update_user_cash". A failed reward request reaches the
 * screen as no answer with the server's status code. The screen's content is laid out on the first resume.
 */
public class MainPresenterImpl implements MainPresenter {

    private MainView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean shown;

    public MainPresenterImpl(MainView view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo() {
        view.release();
        subscriptions.add(ApiClient.getApi(1).getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.pause();
                        view.handleUserInfo(null);
                    }

                    @Override
                    public void onNext(UserInfoResponse response) {
                        keepUserInfo(response);
                        view.pause();
                        view.handleUserInfo(response);
                    }
                }));
    }

    @Override
    public void requestRewardPhone() {
        view.release();
        subscriptions.add(ApiClient.getApi(1).requestRewardPhone()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRewardPhoneResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.pause();
                        view.onRewardPhoneResult(null, statusCode(e));
                    }

                    @Override
                    public void onNext(UserRewardPhoneResponse response) {
                        updateCash(response.userCash);
                        view.pause();
                        view.onRewardPhoneResult(response, 0);
                    }
                }));
    }

    /**
     * Keeps what the user info tells the whole app: the user (made the current user by AppUtils.refreshInviteInfo),
     * the newest notice's time, the latest version in the store and the user's cash.
     */
    public static void keepUserInfo(UserInfoResponse response) {
        if (response.userInfo != null) {
            AppUtils.currentUserInfo = response.userInfo;
        }
        AppUtils.LAST_NOTICE_TIME = response.noticeLastTime;
        if (response.latestAppVersion != null && !response.latestAppVersion.isEmpty()) {
            AppUtils.latestVersion = response.latestAppVersion;
            new ActivityTracker(App.getContext()).put(ActivityTracker.KEY_LATEST_VERSION, response.latestAppVersion);
        }
        updateCash(response.userCash);
    }

    /** Saves the user's cash and posts it as "update_user_cash". */
    public static void updateCash(UserCash userCash) {
        if (userCash != null) {
            PrefsStore.putString("user_cash_total_amount", "" + userCash.total);
            PrefsStore.putString("earn_cash_today_amount", "" + userCash.earnToday);
            RxBus.getInstance().post("update_user_cash", userCash);
        }
    }

    /** The status code in a failed call's error body, or 0 when the call got no such answer. */
    private static int statusCode(Throwable e) {
        HttpResponse response = HttpResponse.fromError(e);
        return response == null ? 0 : response.getCode();
    }

    @Override
    public void resume() {
        if (!shown) {
            shown = true;
            view.setupToolbar();
        }
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        view = null;
    }
}
