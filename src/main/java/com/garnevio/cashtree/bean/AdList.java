/*
 * Carries the server's ad-list response and applies its side data. On first boot, saveExtraData
 * replaces the stored list and participation statuses and writes the reward, cash and session
 * values. On every call it then checks the lock-screen service and sends a network-type analytics
 * event. Other code reads those stores and the "update_user_cash" bus event, so the save order
 * matters only within this method.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.analytics.HitBuilders;
import com.socks.library.KLog;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.AdPartStatusStore;
import com.garnevio.cashtree.database.AdListStore;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.util.NetworkUtils;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.ActivityTracker;

import java.io.Serializable;
import java.util.List;

import net.grandcentrix.tray.core.ItemNotFoundException;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdList implements Serializable {
    @JsonProperty("al") public List<AdItem> adItemList;              // 서버에서 받은 AdItem 리스트 (광고목록)
    @JsonProperty("cs") public UserCash userCash;                    // 적립보너스 등 사용자 가치 정보
    @JsonProperty("ls") public LoginStatus loginStatus;              // 로그인 상태 정보 ("login":true)
    @JsonProperty("as") public List<AdPartStatus> partStatusList;    // 광고참여상태값 리스트
    @JsonProperty("ah") public String urlPrefix;
    @JsonProperty("sd") public boolean forceShutDown;                // 강제 서비스 중지 여부
    @JsonProperty("rwd_ph") public boolean isAvailable1Juta;
    @JsonProperty("session") public Session sessionInfo;
    @JsonProperty("rr") public ReleaseReward releaseReward;
    /**
     * Has no JSON mapping, so it stays empty unless code sets it after parsing.
     */
    public List<AdItem> headerList;

    /**
     * Linear scan that returns the first item with a matching id, or null if none matches. The id
     * and adItemList must be non-null.
     */
    public AdItem getAdItemById(String id) {
        for (AdItem item : adItemList) {
            if (id.equals(item.id)) {
                return item;
            }
        }

        return null;
    }

    public void saveExtraData(boolean firstBoot) {

        // The store and preference writes happen only when firstBoot is true. The lock-screen and
        // analytics steps below always run.
        if (firstBoot) {

            // Failures here are only printed, so the part-status writes below still run after a
            // failed clear or save.
            try {
                AdListStore.getInstance().clear();
                AdListStore.getInstance().save(JsonUtils.toJson(this), 0);

                AdPartStatusStore.getInstance().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (this.partStatusList != null) {
                for (AdPartStatus partStatus : this.partStatusList) {
                    // Each status is keyed by its ad id, so a later duplicate id overwrites an
                    // earlier one.
                    AdPartStatusStore.getInstance().save(partStatus.adId, partStatus, null);
                }
            }


            if (this.releaseReward != null) {
                KLog.v("save releaseReward : " + this.releaseReward.expiredTime + " / " + this.releaseReward.key);

                // The last request date is seeded only once. For example, expiredTime 1000 and
                // interval 300 store "700". Later responses keep the stored value but still
                // replace the reward JSON.
                if (!PrefsStore.contains("release_reward_last_request_date")) {
                    long lastRequestDate = (this.releaseReward.expiredTime - this.releaseReward.interval);
                    KLog.v("lastRequestDate : " + lastRequestDate);
                    PrefsStore.put("release_reward_last_request_date", "" + lastRequestDate);
                }

                PrefsStore.put("release_reward", JsonUtils.toJson(this.releaseReward));
            }

            if (this.userCash != null) {
                PrefsStore.put("user_cash_total_amount", "" + this.userCash.total);
                PrefsStore.put("earn_cash_today_amount", "" + this.userCash.earnToday);

                // 화면에 변경된 상태로 즉각 반영
                RxBus.getInstance().post("update_user_cash", this.userCash);
            }

            if (this.sessionInfo != null) {
                AppUtils.saveSession(this.sessionInfo);
            }

        }

        // These defaults apply when the tracker has no stored state: the screen counts as on and
        // the lock screen as enabled, so the service check runs.
        boolean screenOff = false;
        boolean lockScreen = true;

        try {
            ActivityTracker tracker = new ActivityTracker(App.getContext());

            try {
                screenOff = !tracker.check(ActivityTracker.SCREEN_ON);
                lockScreen = tracker.check(ActivityTracker.LOCK_SCREEN);
            } catch (ItemNotFoundException e) {
                // keep the defaults when the stored state can't be read
            }

            KLog.v("LockScreen Process", "LockScreen screen_off : " + screenOff);
            // The service is restarted only while the screen is on and the lock screen is enabled,
            // and only when it is not already running.
            if (!screenOff && lockScreen) {
                boolean isServiceRunning = AppUtils.isServiceRunning(App.getContext(), "com.garnevio.cashtree.lockscreen.ScreenService");

                if (!isServiceRunning) { // Service 재시작
                    KLog.v("LockScreen Process", "ScreenService rebooted 0");

                    App.getAppManager().restartScreenService();
                }

                KLog.v("LockScreen Process", "LockScreen isServiceRunning : " + isServiceRunning);
            }

            // Both contexts are checked because the tracker is reached through the application
            // context cast to App.
            if (App.getContext() != null && App.getContext().getApplicationContext() != null) {
                String screenName = "MobileNetwork";

                if (NetworkUtils.isWifi(App.getContext())) {
                    screenName = "Wifi";
                }

                // Build and send an Event.
                ((App) App.getContext().getApplicationContext()).getTracker(
                        App.TrackerId.APP_TRACKER)
                        .send(new HitBuilders.EventBuilder()
                                .setCategory("GetAds")
                                .setAction(screenName)
                                .build());

            }
        } catch (Exception e) {
            // Any failure in the lock-screen or analytics steps is printed and ignored, so
            // saveExtraData never throws from this part.
            e.printStackTrace();
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    static public class LoginStatus {
        @JsonProperty("login")
        public boolean login;
    }

}
