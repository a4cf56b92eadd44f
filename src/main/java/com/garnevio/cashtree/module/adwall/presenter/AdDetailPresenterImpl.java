package com.garnevio.cashtree.module.adwall.presenter;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.response.AdRewardResponse;
import com.garnevio.cashtree.bean.response.AdStartResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.adwall.view.AdDetailView;
import com.garnevio.cashtree.module.main.presenter.MainPresenterImpl;
import com.garnevio.cashtree.network.api.ApiClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Starts an ad and requests a completed ad's reward on the server. The ad statuses an answer carries are stored and
 * posted as "changed_part_status" before the screen gets the answer; a reward's cash is saved and posted as
 * "update_user_cash". A failure reaches the screen as no answer with the network error message. The ad's details are
 * filled in on the first resume.
 */
public class AdDetailPresenterImpl implements AdDetailPresenter {

    private AdDetailView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean shown;

    public AdDetailPresenterImpl(AdDetailView view) {
        this.view = view;
    }

    @Override
    public void startAd(String adId, String type) {
        subscriptions.add(ApiClient.getApi(1).startAd(adId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AdStartResponse>() {
                    @Override
                    public void onNext(AdStartResponse response) {
                        AppUtils.savePartStatuses(response.adStatus);
                        view.onAdResponse(response, null);
                    }
                }));
    }

    @Override
    public void requestReward(String adId) {
        subscriptions.add(ApiClient.getApi(1).requestAdCompleteReward(adId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<AdRewardResponse>() {
                    @Override
                    public void onNext(AdRewardResponse response) {
                        AppUtils.savePartStatuses(response.adStatus);
                        MainPresenterImpl.updateCash(response.userCash);
                        view.onAdResponse(response, null);
                    }
                }));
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

    /** Hands a failed request to the screen as no answer with the network error message. */
    private abstract class ResponseSubscriber<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            view.onAdResponse(null, App.getInstance().getString(R.string.net_error_msg));
        }
    }
}
