package com.garnevio.cashtree.module.more.presenter;

import android.text.TextUtils;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.response.UserInfoResponse;
import com.garnevio.cashtree.module.more.view.NotificationView;
import com.garnevio.cashtree.network.api.ApiClient;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends a settings change to the server, with the screen's loading animation shown meanwhile (view.release() shows
 * it, view.pause() hides it); the screen gets the updated user info with the names of the settings changed, or, when
 * the change failed, the network error message and no answer.
 */
public class NotificationPresenterImpl implements NotificationPresenter {

    private NotificationView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
    }

    @Override
    public void updateSettings(Map<String, String> params) {
        final String type = TextUtils.join(",", params.keySet());
        view.release();
        subscriptions.add(ApiClient.getApi(1).updateUserSettings(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.pause();
                        view.showMessage(App.getInstance().getString(R.string.net_error_msg));
                        view.onResult(null, type);
                    }

                    @Override
                    public void onNext(UserInfoResponse response) {
                        view.pause();
                        view.onResult(response, type);
                    }
                }));
    }

    /** Changes are sent as the switches change; nothing waits here. */
    @Override
    public void resume() {
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        view = null;
    }
}
