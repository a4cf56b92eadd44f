package com.garnevio.cashtree.network.api;

import com.garnevio.cashtree.bean.response.InviteCardResponse;
import com.garnevio.cashtree.prefs.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hands out the backend API (CashtreeService) of server n, whose base URL is
 * PreferenceUtils.getBaseUrl(n); each is built once. Bodies are read with Jackson, calls are RxJava 1
 * Observables that run on the io scheduler.
 */
public class ApiClient {

    private static final Map<Integer, CashtreeService> services = new HashMap<>();

    public static synchronized CashtreeService getApi(int server) {
        CashtreeService service = services.get(server);
        if (service == null) {
            String baseUrl = PreferenceUtils.getBaseUrl(server);
            // Retrofit needs the base URL to end in '/'.
            if (!baseUrl.endsWith("/")) {
                baseUrl += "/";
            }
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(CashtreeService.class);
            services.put(server, service);
        }
        return service;
    }

    public static CashtreeService getService(int server) {
        return getApi(server);
    }

    public static Request<InviteCardResponse> getInviteCards(int server) {
        return new Request<>(getApi(server).getInviteCards());
    }

    /**
     * A call not yet subscribed to; schedule() hands it out with its results delivered on the main
     * thread.
     */
    public static class Request<T> {
        private final Observable<T> observable;

        Request(Observable<T> observable) {
            this.observable = observable;
        }

        public Observable<T> schedule() {
            return observable.observeOn(AndroidSchedulers.mainThread());
        }
    }
}
