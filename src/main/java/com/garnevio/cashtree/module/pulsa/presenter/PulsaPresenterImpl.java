package com.garnevio.cashtree.module.pulsa.presenter;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.response.PulsaResponse;
import com.garnevio.cashtree.module.pulsa.view.PulsaView;
import com.garnevio.cashtree.network.api.ApiClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the pulsa list and buys a pulsa item on the server; both answers (the list, with the pending purchase once
 * one is bought) go to the screen's onDataLoaded with load 1, a failure with the network error message and load 2.
 */
public class PulsaPresenterImpl implements PulsaPresenter {

    private PulsaView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean loaded;

    public PulsaPresenterImpl(PulsaView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        request(ApiClient.getApi(1).getPulsaList());
    }

    @Override
    public void buy(String id) {
        view.release();
        request(ApiClient.getApi(1).buyPulsa(id));
    }

    /** The list is loaded on the first resume; after that, on refresh. */
    @Override
    public void resume() {
        if (!loaded) {
            loaded = true;
            view.release();
            loadData();
        }
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        view = null;
    }

    private void request(Observable<PulsaResponse> call) {
        subscriptions.add(call.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<PulsaResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.pause();
                view.onDataLoaded(null, App.getInstance().getString(R.string.net_error_msg), 2);
            }

            @Override
            public void onNext(PulsaResponse response) {
                view.pause();
                view.onDataLoaded(response, null, 1);
            }
        }));
    }
}
