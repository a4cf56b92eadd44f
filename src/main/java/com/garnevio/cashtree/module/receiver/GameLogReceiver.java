/*
 * Forwards game-center log events. The path and version extras of a GAME_CENTER broadcast are
 * joined with the user id, a millisecond timestamp and a fixed value into one query-style string,
 * which is reported to the server. Once the server responds, a GAME_CENTER.COMPLETED broadcast
 * echoes the path and user id back. Errors produce no broadcast.
 */
package com.garnevio.cashtree.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.socks.library.KLog;
import com.garnevio.cashtree.bean.response.EmptyResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.network.api.ApiClient;

import rx.Subscriber;

public class GameLogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        KLog.v("GameLogReceiver onReceive");
        if (intent != null) {
            final String action = intent.getAction();
            if (action == null || !action.equals("com.garnevio.cashtree.GAME_CENTER")) {
                return;
            }
            KLog.v("GameLogReceiver onReceive : " + action);
            // path and u are final because the anonymous subscriber reads them later, when it
            // builds the reply broadcast.
            final String path = intent.getExtras().getString("path");
            String version = intent.getExtras().getString("version");
            String _t = String.valueOf(System.currentTimeMillis());
            final String u = AppUtils.getUserId();
            // For example, path "a=1", u "7", _t "123" and version "2.0" give
            // "a=1&u=7&_t=123&_v=2.0&_av=20050". path goes first, with no key and no separator
            // added before it.
            String data = String.format("%s&u=%s&_t=%s&_v=%s&_av=%s", new Object[]{path, u, _t, version, "20050"});
            KLog.v("GameLogReceiver data : " + data);

            // Unlike the CPE report, no subscribeOn scheduler is set for this call.
            ApiClient.getApi(6).reportGameLog(data).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object response) {
                    handleGameLogResponse((EmptyResponse) response);
                }

                protected void handleGameLogResponse(EmptyResponse data) {
                    KLog.v("RequestGameLog Complete");
                    Intent responseIntent = new Intent("com.garnevio.cashtree.GAME_CENTER.COMPLETED");
                    // 32 is FLAG_INCLUDE_STOPPED_PACKAGES. An empty path or uid is left out of the
                    // reply.
                    responseIntent.addFlags(32);
                    if (!TextUtils.isEmpty(path)) {
                        responseIntent.putExtra("path", path);
                    }
                    if (!TextUtils.isEmpty(u)) {
                        responseIntent.putExtra("uid", u);
                    }
                    context.sendBroadcast(responseIntent);
                }
            });
        }
    }
}
