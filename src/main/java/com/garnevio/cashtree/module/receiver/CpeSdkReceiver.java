/*
 * Handles a broadcast with the CPE_SDK action by reporting the sender's mid, aid and gaId extras
 * to the server, together with this device's id and advertising id. When the server answers, it
 * broadcasts com.ad.tracking.cpe.agent.COMPLETED back out and adds the SIM account when one is
 * known. Errors are swallowed, so a failed report sends no completion broadcast.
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
import com.garnevio.cashtree.util.RxSchedulers;

import rx.Subscriber;

public class CpeSdkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        KLog.v("CpeSdkReceiver onReceive");
        if (intent != null) {
            final String action = intent.getAction();
            // A missing action or any other action is ignored, so only the CPE SDK broadcast
            // triggers a report.
            if (action == null || !action.equals("com.garnevio.cashtree.CPE_SDK")) {
                return;
            }
            KLog.v("CpeSdkReceiver onReceive : " + action);
            String mid = intent.getExtras().getString("mid");
            String aid = intent.getExtras().getString("aid");
            String gaId = intent.getExtras().getString("gaId");
            String deviceId = AppUtils.getDeviceId(context);
            String adId = AppUtils.getAdvertisingId(context, false);

            // subscribeOn moves the network call onto the IO scheduler, off the thread that runs
            // onReceive.
            ApiClient.getApi(1).reportCpe(mid, aid, gaId, deviceId, adId).subscribeOn(RxSchedulers.io()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Object response) {
                    handleSdkResponse((EmptyResponse) response);
                }

                protected void handleSdkResponse(EmptyResponse data) {
                    Intent responseIntent = new Intent("com.ad.tracking.cpe.agent.COMPLETED");
                    // 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, so apps in the stopped state
                    // still receive the completion broadcast.
                    responseIntent.addFlags(32);
                    // The sim extra is added only when the account string is non-empty, so
                    // listeners must cope with its absence.
                    if (!TextUtils.isEmpty(AppUtils.getSimAccount(context))) {
                        responseIntent.putExtra("sim", AppUtils.getSimAccount(context));
                    }
                    context.sendBroadcast(responseIntent);
                }
            });
        }
    }
}
