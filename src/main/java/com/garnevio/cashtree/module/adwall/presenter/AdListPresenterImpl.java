package com.garnevio.cashtree.module.adwall.presenter;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.AdList;
import com.garnevio.cashtree.database.AdListStore;
import com.garnevio.cashtree.module.adwall.view.AdListView;
import com.garnevio.cashtree.network.api.ApiClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the ad wall list. From the server, the answer's statuses, cash and session are saved and the list is stored
 * like every ad list, then the screen is told the refresh succeeded (type 2); from the store, the stored list is
 * shown (type 1). A failed server load shows the network error and the stored list. The first resume loads from the
 * server.
 */
public class AdListPresenterImpl implements AdListPresenter {

    private static final int TYPE_LOAD_SUCCESS = 1;
    private static final int TYPE_REFRESH_SUCCESS = 2;

    private AdListView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean loaded;

    public AdListPresenterImpl(AdListView view) {
        this.view = view;
    }

    @Override
    public void loadAdList(boolean fromStore) {
        if (fromStore) {
            view.onAdListLoaded(AdListStore.getInstance().getAdList(0), null, TYPE_LOAD_SUCCESS);
            return;
        }
        subscriptions.add(ApiClient.getApi(1).getAdList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AdList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.pause();
                        view.showMessage(App.getInstance().getString(R.string.net_error_msg));
                        loadAdList(true);
                    }

                    @Override
                    public void onNext(AdList adList) {
                        adList.saveExtraData(true);
                        view.pause();
                        view.onAdListLoaded(adList, null, TYPE_REFRESH_SUCCESS);
                    }
                }));
    }

    @Override
    public void resume() {
        if (!loaded) {
            loaded = true;
            view.release();
            loadAdList(false);
        }
    }

    @Override
    public void release() {
        subscriptions.unsubscribe();
        view = null;
    }
}
