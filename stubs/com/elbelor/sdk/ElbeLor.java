// Stand-in for com.elbelor.sdk.ElbeLor (the ElbeLor SDK is not served by any registry): the SDK's
// entry point. It keeps the user info the app sets and writes tracked events and sessions to the
// SDK's log (there is no server). setInterstitialPlacement() answers on the main looper as the
// network would: the interstitial opens and is closed at once, or it fails to open while noFill is
// set; only tests set noFill.
package com.elbelor.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elbelor.sdk.util.Logger;

public final class ElbeLor {
    /** What the SDK reports about interstitials. */
    public interface Listener {
        void onReadyToOpenInterstitial(ElbeLor elbeLor, String placement);

        void onFailedToOpenInterstitial(ElbeLor elbeLor, String placement, String errorMessage);

        void onClosedInterstitial(ElbeLor elbeLor, String placement);
    }

    /** Tracks the campaigns users arrive from. */
    public static final class Core {
        private Core() {
        }

        public void trackCampaign(String ask) {
            Logger.log(TAG, "trackCampaign : " + ask);
        }
    }

    /** When true, every interstitial fails to open instead of opening. */
    public static volatile boolean noFill;

    private static final String TAG = ElbeLor.class.getSimpleName();
    private static final ElbeLor instance = new ElbeLor();
    private static final UserInfo userInfo = new UserInfo();

    private final Core core = new Core();
    private Listener listener;

    private ElbeLor() {
    }

    /** The stand-in has no server, so the client id and secret are not kept. */
    public static void init(Context context, String clientId, String secretKey) {
        Logger.log(TAG, "init");
    }

    public static ElbeLor getInstance() {
        return instance;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserId(String userId) {
        userInfo.userId = userId;
    }

    public static void setUserBirth(String birth) {
        userInfo.birth = birth;
    }

    public static void setUserGender(String gender) {
        userInfo.gender = gender;
    }

    public static void setUserServerId(String serverId) {
        userInfo.serverId = serverId;
    }

    public static void setUserLevel(Integer level) {
        userInfo.level = level;
    }

    public static void setUserFriends(Integer friends) {
        userInfo.friends = friends;
    }

    public static void setUserAccountType(String accountType) {
        userInfo.accountType = accountType;
    }

    public Core getCore() {
        return core;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onStart(Activity activity) {
        Logger.log(TAG, "session start : " + activity.getClass().getSimpleName());
    }

    public void onStop(Activity activity) {
        Logger.log(TAG, "session stop : " + activity.getClass().getSimpleName());
    }

    public void setInterstitialPlacement(Activity activity, String placement) {
        final boolean fill = !noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            Listener target = listener;
            if (target == null) {
                return;
            }
            if (fill) {
                target.onReadyToOpenInterstitial(this, placement);
                target.onClosedInterstitial(this, placement);
            } else {
                target.onFailedToOpenInterstitial(this, placement, "No fill for placement " + placement);
            }
        });
    }

    public void trackEvent(String category, String name, String label, float value) {
        Logger.log(TAG, "trackEvent : " + category + " / " + name + " / " + label + " / " + value);
    }

    public void trackPurchaseEvent(String category, String name, String label, float revenueAmount,
            String currency, String orderId, String productId, String campaignId, String contentId) {
        Logger.log(TAG, "trackPurchaseEvent : " + category + " / " + name + " / " + label + " / "
                + revenueAmount + " " + currency + " / " + orderId + " / " + productId);
    }
}
