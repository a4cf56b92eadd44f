package com.garnevio.cashtree.module.more.presenter;

import com.garnevio.cashtree.bean.response.UserInfoResponse;
import com.garnevio.cashtree.module.main.presenter.MainPresenterImpl;
import com.garnevio.cashtree.module.more.view.MoreView;
import com.garnevio.cashtree.network.api.ApiClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the user's info on the server for the account screen; it is kept app-wide as the main screen keeps it
 * (MainPresenterImpl.keepUserInfo) before the screen gets it, and a failure reaches the screen as no answer.
 */
public class MorePresenterImpl implements MorePresenter {

    private MoreView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public MorePresenterImpl(MoreView view) {
        this.view = view;
    }

    @Override
    public void loadUserInfo() {
        subscriptions.add(ApiClient.getApi(1).getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUserInfoLoaded(null);
                    }

                    @Override
                    public void onNext(UserInfoResponse response) {
                        MainPresenterImpl.keepUserInfo(response);
                        view.onUserInfoLoaded(response);
                    }
                }));
    }

    /** The screen loads the user info itself when it is created; nothing waits here. */
    @Override
    public void resume() {
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        view = null;
    }
}
