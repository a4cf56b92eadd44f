/*
 * Handles a broadcast for the release reward. When a release reward key is stored, it asks the
 * server for that reward and saves any new reward. It may then open the lock screen and show the
 * reward message as a toast and a notification. The same reply also says how long the cached ad
 * list stays fresh. If the list has expired, a location fix is requested, and once it arrives or
 * times out a fresh ad list is fetched and saved. Steps pass state through the context field and
 * through PrefsStore keys such as lock_release_push.
 */
package com.garnevio.cashtree.module.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.socks.library.KLog;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.location.LocationCallback;
import com.garnevio.cashtree.bean.AdList;
import com.garnevio.cashtree.bean.ReleaseReward;
import com.garnevio.cashtree.bean.response.ReleaseRewardResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.database.UserSettings;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.RxSchedulers;
import com.garnevio.cashtree.module.login.ui.LoginActivity;
import com.garnevio.cashtree.module.main.ui.MainActivity;

import java.util.concurrent.TimeoutException;

import rx.Subscriber;

public class LocalNotificationReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive and read later by the asynchronous callbacks, which run after onReceive has
     * returned.
     */
    private Context context;
    /**
     * Handed to AppUtils.requestLocationUpdates when the ad list has expired. Either a usable fix
     * or a timeout leads to requestAdList.
     */
    private LocationCallback locationListener = new LocationCallback() {
        @Override
        public void onLocationChanged(Location location) {
            KLog.v("Location", "mLocationListener2 onLocationChanged");
            if (location != null) {
                String longitude = "" + location.getLongitude();
                String latitude = "" + location.getLatitude();
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    KLog.v("Location", "Location 22 : " + longitude + ", " + latitude);
                    // Stored latitude first, so latitude 1.5 and longitude 2.5 give "1.5,2.5".
                    PrefsStore.put("last_location_info", String.format("%s,%s", new Object[]{latitude, longitude}));
                    requestAdList();
                    if (AppUtils.locationManager != null) {
                        // Updates are removed after the first usable fix, so only one ad list
                        // request follows, and the shared AppUtils.locating flag is cleared.
                        AppUtils.locationManager.removeUpdates(this);
                    }
                    AppUtils.locating = false;
                }
            }
        }

        @Override
        public void onTimeout() {
            KLog.v("Location", "onTimeout 22");
            // On timeout the ad list is still fetched, with whatever location was stored before.
            super.onTimeout();
            requestAdList();
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        KLog.v("LocalNotificationReceiver onReceive");
        this.context = context;
        // With no stored release reward key there is nothing to ask the server for, so the
        // broadcast is dropped.
        if (this.context == null || TextUtils.isEmpty(ReleaseReward.getReleaseRewardKey())) {
            return;
        }
        KLog.v("LocalNotificationReceiver : " + ReleaseReward.getReleaseRewardKey());

        // Exceptions thrown while setting up the request are printed rather than crashing the
        // receiver. Failures of the request itself go to onError.
        try{
            requestReleaseReward();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void requestReleaseReward(){
        ApiClient.getApi(1).getReleaseReward(ReleaseReward.getReleaseRewardKey()).subscribeOn(RxSchedulers.io()).subscribe(new Subscriber() {

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object response) {
                // The flag is raised before handling, so showRewardNotification can pass it to the
                // opened activity and then reset it.
                PrefsStore.put("lock_release_push", true);
                handleReleaseRewardResponse((ReleaseRewardResponse) response);
            }

            protected void handleReleaseRewardResponse(ReleaseRewardResponse data) {
                long lastRequestTime = 0;
                if (data != null) {
                    long currTime = System.currentTimeMillis() / 1000;
                    // A reply whose reward key equals the stored key counts as already handled:
                    // nothing is saved and no notification is shown. Any other reply, including
                    // one with no reward, goes on to the notification step.
                    if (!(!TextUtils.isEmpty(ReleaseReward.getReleaseRewardKey()) && data.releaseReward != null && ReleaseReward.getReleaseRewardKey().equals(data.releaseReward.key))) {
                        if (data.releaseReward != null) {
                            PrefsStore.put("release_reward", JsonUtils.toJson(data.releaseReward));
                            // The request time is stored in seconds, the same unit as currTime.
                            PrefsStore.put("release_reward_last_request_date", "" + currTime);
                        }
                        UserSettings settings = DatabaseManager.getInstance().getUserSettings();
                        // The lock screen and the reward message are shown only when user settings
                        // exist and allow notifications.
                        if (settings != null && settings.isAllowNotification()) {
                            KLog.v("data.allow_noti : " + settings.isAllowNotification());
                            try {
                                AppUtils.openLockScreen( context,"result");
                            } catch (TimeoutException e) {
                                e.printStackTrace();
                            }
                            if (!TextUtils.isEmpty(data.rewardMessage)) {
                                showRewardNotification( context,  data.rewardMessage);
                            }
                        }
                    }
                    //AdList expired 확인
                    if (PrefsStore.contains("ad_list_last_request_date") && !TextUtils.isEmpty(PrefsStore.getString("ad_list_last_request_date"))) {
                        // When no date is stored, lastRequestTime stays 0, so the elapsed time
                        // equals currTime and the list counts as expired unless age is at least
                        // currTime.
                        lastRequestTime = Long.parseLong(PrefsStore.getString("ad_list_last_request_date"));
                    }
                    long mAge = 0;
                    if (data.adLastStatus != null) {
                        mAge = data.adLastStatus.age;
                    }
                    KLog.v("AdList check : " + currTime + " - " + lastRequestTime + " > " + mAge);
                    // age comes from the reply and is 0 when adLastStatus is missing. For example,
                    // currTime 1000, lastRequestTime 400 and age 300 give 600 > 300, so the list
                    // is expired and a location fix is requested; the listener then fetches the ad
                    // list.
                    if (currTime - lastRequestTime > mAge) {
                        KLog.v("AdList expired");
                        AppUtils.requestLocationUpdates(App.getAppContext(), locationListener);
                    } else {
                        KLog.v("AdList NOT expired");
                    }
                }
            }
        });
    }

    /**
     * Shows the message twice: as a long toast near the top of the screen, and as a notification
     * whose tap opens LoginActivity when logged out or MainActivity otherwise.
     */
    public void showRewardNotification(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP| Gravity.CENTER_HORIZONTAL, 0, 25);
        toast.show();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        Intent intent = null;
        if (!AppUtils.isLoggedIn(context)) {
            intent = new Intent(context, LoginActivity.class);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a
            // non-activity context.
            intent.setFlags(268435456);
        } else {
            intent = new Intent(context, MainActivity.class);
            // 603979776 is FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_SINGLE_TOP, so a
            // running MainActivity is reused instead of a new one being stacked.
            intent.setFlags(603979776);
        }
        // The flag set in onNext is forwarded once and then reset, so later notifications do not
        // carry it.
        boolean isLockReleased = PrefsStore.contains("lock_release_push") && PrefsStore.getBoolean("lock_release_push");
        if (isLockReleased) {
            intent.putExtra("lock_release_push", true);
            PrefsStore.put("lock_release_push", false);

        }
        Notification notification = AppUtils.buildNotification(context, message, null, intent, System.currentTimeMillis(), 0, true).build();
        // Because the id is fixed at 20, each new reward notification replaces the previous one.
        notificationManager.cancel(20);
        notificationManager.notify(20, notification);
    }

    public void requestAdList() {
        KLog.v("LocalNoti AdList request");
        ApiClient.getApi(1).getAdList().subscribeOn(RxSchedulers.io()).subscribe(new Subscriber() {

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object adList) {
                handleAdListResponse((AdList) adList);
            }

            protected void handleAdListResponse(AdList data) {
                // Errors are ignored, and a received list is saved through saveExtraData(true).
                data.saveExtraData(true);
            }
        });
    }
}
