/*
 * Fetches the lock screen's ad list and hands each list to the view as type 1. The network list
 * has its extra data saved before the view gets it. A failed request is replaced by the stored
 * list, read on the io scheduler. The last list shown is kept so resume can redraw it as type 2.
 */
package com.garnevio.cashtree.module.lockscreen.presenter;

import com.socks.library.KLog;
import com.garnevio.cashtree.bean.AdList;
import com.garnevio.cashtree.database.AdListStore;
import com.garnevio.cashtree.module.lockscreen.view.LockScreenView;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.RxSchedulers;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the lock screen's ad list from the server, saving its statuses, release reward and cash
 * like every ad list; without a network it falls back to the last stored list. On resume the
 * shown list is redrawn, since an ad opened from the lock screen may have changed its status.
 */
public class LockScreenPresenterImpl implements LockScreenPresenter {

    /**
     * Matches the view's requestType: 1 replaces the cards, 2 only redraws them.
     */
    private static final int TYPE_REFRESH_SUCCESS = 1;
    private static final int TYPE_PAGE_REFRESH_SUCCESS = 2;

    private LockScreenView view;
    /**
     * The list last given to the view; null until a load succeeds.
     */
    private AdList adList;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LockScreenPresenterImpl(LockScreenView view) {
        this.view = view;
    }

    @Override
    public void loadAdList() {
        subscriptions.add(ApiClient.getApi(1).getAdList()
                .doOnNext(new Action1<AdList>() {
                    @Override
                    public void call(AdList data) {
                        // Runs only for a server list, before any fallback.
                        data.saveExtraData(true);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AdList>>() {
                    @Override
                    public Observable<AdList> call(Throwable e) {
                        KLog.v("LockScreen AdList request failed : " + e.getMessage());
                        return Observable.fromCallable(new Callable<AdList>() {
                            @Override
                            public AdList call() {
                                // A null result reaches onNext and is skipped there.
                                return AdListStore.getInstance().getAdList(0);
                            }
                        }).subscribeOn(RxSchedulers.io());
                    }
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Subscriber<AdList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are already replaced by the stored read, so this is
                        // reached when that read throws.
                        KLog.v("LockScreen stored AdList unreadable : " + e.getMessage());
                    }

                    @Override
                    public void onNext(AdList data) {
                        // The view check drops an answer that comes after release.
                        if (data != null && view != null) {
                            adList = data;
                            view.onAdListUpdated(data, null, TYPE_REFRESH_SUCCESS);
                        }
                    }
                }));
    }

    @Override
    public void resume() {
        if (adList != null && view != null) {
            view.onAdListUpdated(adList, null, TYPE_PAGE_REFRESH_SUCCESS);
        }
    }

    @Override
    public void release() {
        // Once unsubscribed, the CompositeSubscription cancels anything added later, so a
        // loadAdList after release never reaches the view.
        subscriptions.unsubscribe();
        view = null;
    }
}
