package com.garnevio.cashtree.module.invite.presenter;

import android.text.TextUtils;

import com.socks.library.KLog;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.response.EmptyResponse;
import com.garnevio.cashtree.bean.response.UserInvitePhoneResponse;
import com.garnevio.cashtree.bean.response.UserInviteTodayResponse;
import com.garnevio.cashtree.module.invite.view.InviteView;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.ActivityTracker;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Asks the API for the invite screens' data and answers the view on the main thread, with 1 when
 * the data came and 2 when the request failed. The invite texts that come with the counters are
 * kept in ActivityTracker (short: INVITE_DESC_MSG, long: STYLE_KEY), where the screens read them.
 */
public class InvitePresenterImpl implements InvitePresenter {

    private final InviteView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public InvitePresenterImpl(InviteView view) {
        this.view = view;
    }

    @Override
    public void loadInviteData() {
        subscriptions.add(ApiClient.getApi(1).getUserInviteToday()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInviteTodayResponse>() {
                    @Override
                    public void call(UserInviteTodayResponse response) {
                        saveDescriptions(response);
                        view.showInviteData(response, 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.v("loadInviteData failed: " + throwable);
                        view.showInviteData(null, 2);
                    }
                }));
    }

    @Override
    public void requestInvitePhones() {
        subscriptions.add(ApiClient.getApi(1).getUserInvitePhones()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserInvitePhoneResponse>() {
                    @Override
                    public void call(UserInvitePhoneResponse response) {
                        view.onInviteDataLoaded(response, 1);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.v("requestInvitePhones failed: " + throwable);
                        view.onInviteDataLoaded(null, 2);
                    }
                }));
    }

    /**
     * The screen has already marked the contact invited; a failed report is only logged.
     */
    @Override
    public void reportInvited(final String phoneNumber) {
        subscriptions.add(ApiClient.getApi(1).reportInvited(phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EmptyResponse>() {
                    @Override
                    public void call(EmptyResponse response) {
                        KLog.v("reportInvited : " + phoneNumber);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.v("reportInvited failed: " + throwable);
                    }
                }));
    }

    private void saveDescriptions(UserInviteTodayResponse response) {
        if (response == null) {
            return;
        }
        ActivityTracker tracker = new ActivityTracker(App.getContext());
        if (!TextUtils.isEmpty(response.shortDesc)) {
            tracker.put(ActivityTracker.INVITE_DESC_MSG, response.shortDesc);
        }
        if (!TextUtils.isEmpty(response.longDesc)) {
            tracker.put(ActivityTracker.STYLE_KEY, response.longDesc);
        }
    }

    /**
     * Each screen starts its own requests (on creation and on refresh), so a resume finds nothing
     * to restart.
     */
    @Override
    public void resume() {
    }

    /** Drops the answers still awaited; the screen is going away. */
    @Override
    public void release() {
        subscriptions.clear();
    }
}
