/*
 * Receives push messages through the GCM base service callbacks, turns their string extras into a
 * PushItemInfo, and for a fixed set of types updates the launcher badge, ad part status and RxBus
 * subscribers before handing a Bundle to a main-looper Handler. The Handler may show a toast and,
 * if user settings allow, builds a system notification, optionally with a picture loaded by Glide.
 * Whether the app counts as foreground comes from AppUtils.getBadgeCount and decides the message
 * code (0 or 1) and the order of the RxBus posts. The context field is written only in onMessage
 * and read by the dispatch, toast and notification code, so those need a prior onMessage call on
 * this instance. Registration callbacks store the registration ID in PrefsStore and
 * AppUtils.regId, or register again after unregistration.
 */
package com.garnevio.cashtree.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.socks.library.KLog;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.bean.AdPartStatus;
import com.garnevio.cashtree.bean.AdPartStatusCode;
import com.garnevio.cashtree.bean.PushItemInfo;
import com.garnevio.cashtree.database.AdItem2;
import com.garnevio.cashtree.database.AdPartStatusStore;
import com.garnevio.cashtree.database.UserSettings;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.login.ui.LoginActivity;
import com.garnevio.cashtree.module.main.ui.MainActivity;

import java.net.URLDecoder;
import java.util.Date;
import java.util.concurrent.TimeoutException;

public class GCMIntentService extends GCMBaseIntentService {

    /**
     * Set only in onMessage for RECEIVE intents; dispatchPush, the delayed toast and
     * postNotification read this field rather than a parameter, so they rely on onMessage having
     * run first.
     */
    private Context context;

    /**
     * The sender ID given to the base class is the same one onUnregistered uses when it registers
     * again.
     */
    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
        KLog.v("PushService", "SENDER_ID : YOUR_GCM_SENDER_ID");
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        KLog.v("--------------------------------------------Request Basic Param Start----------------------------------------------------");
        // Logs the whole extras bundle, then each known key on its own line; the image URL travels
        // under the key img.
        Bundle params = intent.getExtras();
        String paramsStr = params.toString();
        KLog.json(paramsStr);
        KLog.v("--------------------------------------------Response Basic Param End----------------------------------------------------");
        KLog.v("PushService", "GCM Response intent : " + intent);
        KLog.v("PushService", "GCM Response title: " + intent.getStringExtra("title"));
        KLog.v("PushService", "GCM Response alert: " + intent.getStringExtra("alert"));
        KLog.v("PushService", "GCM Response type: " + intent.getStringExtra("type"));
        KLog.v("PushService", "GCM Response id: " + intent.getStringExtra("id"));
        KLog.v("PushService", "GCM Response badge: " + intent.getStringExtra("badge"));
        KLog.v("PushService", "GCM Response url: " + intent.getStringExtra("url"));
        KLog.v("PushService", "GCM Response brwsr: " + intent.getStringExtra("brwsr"));
        KLog.v("PushService", "GCM Response aid: " + intent.getStringExtra("aid"));
        KLog.v("PushService", "GCM Response lrwd: " + intent.getStringExtra("lrwd"));
        KLog.v("PushService", "GCM Response fb_viral: " + intent.getStringExtra("fb_viral"));
        KLog.v("PushService", "GCM Response fb_msg: " + intent.getStringExtra("fb_msg"));
        KLog.v("PushService", "GCM Response image_url: " + intent.getStringExtra("img"));

        // Only the RECEIVE action leads to a notification, and the context is stored before
        // showMessage so that code further down the chain can use it.
        String action = intent.getAction();
        if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
            this.context = context;
            showMessage(intent);
        }
    }

    @Override
    protected void onError(Context context, String error_id) {
        KLog.v("PushService", "onError!! " + error_id);
    }

    @Override
    protected void onRegistered(Context context, String regId) {
        KLog.v("PushService", "GCM Response reg_id: " + regId);
        if (!TextUtils.isEmpty(regId)) {
            KLog.v("PushService", "onRegistered!! " + regId);
            saveRegistrationId(regId);

            PushItemInfo pushItemInfo = new PushItemInfo();
            pushItemInfo.type = "reg_id";
            RxBus.getInstance().post("received_push", pushItemInfo);
        }
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
        KLog.v("PushService", "GCM regID onUnregistered!! " + regId);
        GCMRegistrar.register(context, new String[] {"YOUR_GCM_SENDER_ID"});
    }

    /**
     * Every known extra is copied into a PushItemInfo, but only the six types listed below are
     * dispatched; any other type is parsed and then dropped. The method is synchronized on the
     * service instance, as showNotification is.
     */
    private synchronized void showMessage(Intent intent) {
        KLog.v("PushService", "showMessage");

        PushItemInfo pushItemInfo = new PushItemInfo();
        pushItemInfo.title = intent.getStringExtra("title");
        pushItemInfo.alert = intent.getStringExtra("alert");
        pushItemInfo.type = intent.getStringExtra("type");
        String badge = intent.getStringExtra("badge");
        // The id extra must be a decimal integer or parseInt throws NumberFormatException. It
        // later becomes the notification ID, so pushes sharing an id replace one another.
        pushItemInfo.id = Integer.parseInt(intent.getStringExtra("id"));
        pushItemInfo.url = intent.getStringExtra("url");
        pushItemInfo.brwsr = intent.getStringExtra("brwsr");
        pushItemInfo.lrwd = intent.getStringExtra("lrwd");
        pushItemInfo.facebookViral = "";
        pushItemInfo.facebookMessage = "";
        pushItemInfo.imageUrl = intent.getStringExtra("img");
        pushItemInfo.aid = intent.getStringExtra("aid");

        pushItemInfo.facebookViral = intent.getStringExtra("fb_viral");
        // A static global that each push overwrites; it becomes null when the extra is absent.
        AppUtils.opName = intent.getStringExtra("opname");

        // facebookMessage keeps the empty string set above when fb_msg is absent or decoding
        // throws. URLDecoder turns '+' into a space and %XX into UTF-8 bytes, e.g. "Hi%21+there"
        // becomes "Hi! there".
        try{
            if(!TextUtils.isEmpty(intent.getStringExtra("fb_msg"))){
                pushItemInfo.facebookMessage = URLDecoder.decode(intent.getStringExtra("fb_msg"), "UTF-8");
            }
        }catch (Exception ignore){
            ignore.printStackTrace();
        }

        pushItemInfo.rewardType = intent.getStringExtra("rwd_type");
        pushItemInfo.rewardAmount = intent.getStringExtra("rwd_amount");

        // A missing or empty badge counts as 0; otherwise it must parse as an int, e.g. "3" gives
        // 3.
        if (TextUtils.isEmpty(badge)) {
            pushItemInfo.badgeCount = 0;
        } else {
            pushItemInfo.badgeCount = Integer.parseInt(badge);
        }

        // The type extra must be present, because equalsIgnoreCase is called on it. Case is
        // ignored, so "RESULT" matches too.
        if(pushItemInfo.type.equalsIgnoreCase("result")
                || pushItemInfo.type.equalsIgnoreCase("noti")
                || pushItemInfo.type.equalsIgnoreCase("fail")
                || pushItemInfo.type.equalsIgnoreCase("son_join")
                || pushItemInfo.type.equalsIgnoreCase("fail_buying")
                || pushItemInfo.type.equalsIgnoreCase("auto_success")){

            // is_auto_push is cleared for every dispatched push, and sound is always allowed on
            // this path.
            PrefsStore.put("is_auto_push", false);

            dispatchPush(true, pushItemInfo);
        }
    }

    /**
     * AppUtils.regId is read back from PrefsStore rather than taken from regId, so the static copy
     * matches what was stored.
     */
    public void saveRegistrationId(String regId) {
        PrefsStore.put("reg_id", regId);
        KLog.v("PushService", "insertRegistrationID put gcm : " + PrefsStore.getString("reg_id"));
        AppUtils.regId = PrefsStore.getString("reg_id");
    }

    /**
     * Always broadcasts the badge first, then takes one of two paths. Both post received_push and
     * queue a Handler message; they differ in message.what (0 background, 1 foreground) and in
     * order: background queues the message before the RxBus posts, foreground after them.
     */
    public void dispatchPush(boolean isCanSound, PushItemInfo pushItemInfo) {
        String packageName = "";
        try {
            // The result is treated as a package name string; if the call throws, packageName
            // stays empty and the push takes the background path.
            packageName = AppUtils.getBadgeCount(context);
        }catch (Exception ignore){
            ignore.printStackTrace();
        }

        KLog.v("PushService", "Badge : " + packageName);
        // The badge intent carries the count, the package name and the launcher activity class,
        // with MainActivity as the class when no launch intent or component resolves. It is sent
        // for every push, whatever the foreground state.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", pushItemInfo.badgeCount);
        intent.putExtra("badge_count_package_name", "com.garnevio.cashtree");
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.putExtra("badge_count_class_name", launchIntent != null && launchIntent.getComponent() != null
                ? launchIntent.getComponent().getClassName() : MainActivity.class.getName());
        sendBroadcast(intent);


        // Background when the string is empty or lacks the package name; because this is a
        // substring test, any value containing the package name counts as foreground.
        if(TextUtils.isEmpty(packageName) || !packageName.contains("com.garnevio.cashtree")) { // out of foreground
            KLog.v("PushService", "Push Toast type : " + pushItemInfo.type);
            KLog.v("PushService", "handleMessage1 : ");
            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCanSound", isCanSound);
            bundle.putInt("push_id", pushItemInfo.id);
            bundle.putString("title", pushItemInfo.title);
            bundle.putString("type", pushItemInfo.type);
            bundle.putString("alert", pushItemInfo.alert);
            bundle.putString("url", pushItemInfo.url);
            bundle.putString("brwsr", pushItemInfo.brwsr);
            bundle.putString("fb_viral", pushItemInfo.facebookViral);
            bundle.putString("fb_msg", pushItemInfo.facebookMessage);
            bundle.putString("img", pushItemInfo.imageUrl);
            bundle.putString("aid", pushItemInfo.aid);

            KLog.v("PushService", "handleMessage2 : " + message);

            // Code 0 means handleMessage will never toast for this push; only code 1 can.
            message.what = 0;
            message.setData(bundle);
            handler.sendMessage(message);

            KLog.v("PushService", "handleMessage4 : " + message);
            // For a result push with an aid, the ad part is marked complete, with completedTime in
            // whole seconds, e.g. 1234567 ms gives 1234. With no stored AdItem2 for the aid, an
            // AdPartStatus with default fields is still written and broadcast.
            if (pushItemInfo.type.equalsIgnoreCase("result")) {
                if (!TextUtils.isEmpty(pushItemInfo.aid)) {
                    AdItem2 adItem = AdPartStatusStore.getInstance().getAdItem(pushItemInfo.aid);
                    AdPartStatus adPartStatus = new AdPartStatus();
                    if (adItem != null) {
                        Date date = new Date();
                        adPartStatus.status = "" + AdPartStatusCode.STATUS_COMPLETE.codeNumber();
                        adPartStatus.installedTime = adItem.getInstalledTime();
                        adPartStatus.completedTime = date.getTime() / 1000;

                    }
                    AdPartStatusStore.getInstance().updateStatus(pushItemInfo.aid, adPartStatus, null);
                    RxBus.getInstance().post("changed_part_status", adPartStatus);
                }
            }
            RxBus.getInstance().post("received_push", pushItemInfo);

        }else{ // foreground
            KLog.v("PushService", "App foreground state");
            // The same status update as the background path, but here it and the received_push
            // post happen before the Handler message is queued.
            if (pushItemInfo.type.equalsIgnoreCase("result")) {
                if (!TextUtils.isEmpty(pushItemInfo.aid)) {

                    AdItem2 adItem = AdPartStatusStore.getInstance().getAdItem(pushItemInfo.aid);
                    AdPartStatus adPartStatus = new AdPartStatus();
                    if (adItem != null) {
                        Date date = new Date();
                        adPartStatus.status = "" + AdPartStatusCode.STATUS_COMPLETE.codeNumber();
                        adPartStatus.installedTime = adItem.getInstalledTime();
                        adPartStatus.completedTime = date.getTime() / 1000;
                    }
                    AdPartStatusStore.getInstance().updateStatus(pushItemInfo.aid, adPartStatus, null);

                    RxBus.getInstance().post("changed_part_status", adPartStatus);
                }
            }

            RxBus.getInstance().post("received_push", pushItemInfo);

            Message message = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCanSound", isCanSound);
            bundle.putInt("push_id", pushItemInfo.id);
            bundle.putString("title", pushItemInfo.title);
            bundle.putString("type", pushItemInfo.type);
            bundle.putString("alert", pushItemInfo.alert);
            bundle.putString("url", pushItemInfo.url);
            bundle.putString("brwsr", pushItemInfo.brwsr);
            bundle.putString("fb_viral", pushItemInfo.facebookViral);
            bundle.putString("fb_msg", pushItemInfo.facebookMessage);
            bundle.putString("img", pushItemInfo.imageUrl);
            bundle.putString("aid", pushItemInfo.aid);

            message.what = 1;
            message.setData(bundle);
            handler.sendMessage(message);

        }


    }

    /**
     * Bound to the main looper, so toasts and notification building run on the UI thread whatever
     * thread dispatchPush runs on. The payload is read back from the message Bundle under the keys
     * dispatchPush wrote.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message message) {
            KLog.v("PushService", "handleMessage5 : "+message);

            int what = message.what;
            Bundle bundle = message.getData();
            final int pushId = bundle.getInt("push_id");
            final String title = bundle.getString("title");
            final String type = bundle.getString("type");
            final String alert = bundle.getString("alert");
            final String url = bundle.getString("url");
            final String brwsr = bundle.getString("brwsr");
            final String facebookViral = bundle.getString("fb_viral");
            final String facebookMsg = bundle.getString("fb_msg");
            final String imageUrl = bundle.getString("img");
            final String aid = bundle.getString("aid");

            KLog.v("PushService", "what : "+what+", type : "+type + " / img : "+imageUrl);

            // Only foreground (code 1) result or fail pushes show a toast, posted one second later
            // through this same handler at the top centre, 25 px down.
            if(!TextUtils.isEmpty(type) && (type.equalsIgnoreCase("result") || type.equalsIgnoreCase("fail")) &&  what == 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast;
                        toast = Toast.makeText(context, alert, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 25);
                        toast.show();
                    }
                }, 1000);
            }

            // Missing user settings suppress the notification just as a disabled setting does;
            // this check applies to both foreground and background messages.
            UserSettings userSettings = DatabaseManager.getInstance().getUserSettings();
            if (userSettings != null) {
                if(userSettings.isAllowNotification()) {
                    KLog.v("PushService", "getAllowNoti : "+userSettings.isAllowNotification());
                    showNotification(pushId, title, type, alert, url, brwsr, facebookViral, facebookMsg, imageUrl, aid);
                }
            }

        }
    };

    /**
     * Sets the cashview flag and builds a tap intent with the push fields, type, alert, url and
     * brwsr under t_ keys and the rest under their raw keys. It then posts the notification either
     * at once or after Glide finishes loading the picture.
     */
    private synchronized void showNotification(final int pushId, final String title, final String type, final String alert, String url, String brwsr, String facebook_viral, String facebook_msg, final String imageUrl, final String aid) {
        KLog.v("PUSH_ID : "+pushId);

        PrefsStore.put("cashview", true);

        Intent intent;
        // When MainActivity is running, CLEAR_TOP drops any activities above it and SINGLE_TOP
        // delivers the intent to the existing instance. Otherwise LoginActivity starts in a new
        // task.
        if (AppUtils.isMainActivityRunning(this)) {
            KLog.v("getRecentTaskInfo YES");
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        } else {
            KLog.v("getRecentTaskInfo NO");
            intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("t_type", type);
        intent.putExtra("t_alert", alert);
        intent.putExtra("t_url", url);
        intent.putExtra("t_brwsr", brwsr);
        intent.putExtra("fb_viral", facebook_viral);
        intent.putExtra("fb_msg", facebook_msg);
        intent.putExtra("img", imageUrl);
        intent.putExtra("aid", aid);

        KLog.v("t_type : "+type+" / t_alert : "+alert+" / img : "+imageUrl);

        // The builder is final so the Glide callbacks below can finish and post it later.
        final NotificationCompat.Builder builder = AppUtils.createNotification(this, alert, title, intent, System.currentTimeMillis(), 0, true);

        // The picture path needs API 16 or later and a non-empty image URL; otherwise the plain
        // notification posts right away. Glide decodes a 640x180 ARGB_8888 bitmap, and both load
        // success and load failure end in postNotification, so the notification appears with or
        // without the picture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !TextUtils.isEmpty(imageUrl)) {
            KLog.v("imageUrl push : "+imageUrl+" / "+App.getDensity());
            Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .into(new SimpleTarget<Bitmap>(640, 180) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            // Building the style from builder attaches it to that builder, which
                            // is what postNotification then builds.
                            NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle(builder)
                                    .bigPicture(resource).setBigContentTitle(title)
                                    .setSummaryText(alert);
                            postNotification(builder, pushId, type);

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            postNotification(builder, pushId, type);
                        }
                    });

        }else{
            postNotification(builder, pushId, type);
        }

    }


    /**
     * Cancelling before notifying with the same pushId removes an earlier notification with that
     * ID and posts it anew instead of updating it in place. The push type is then recorded through
     * AppUtils.recordPushAid whether or not a notification was shown; a TimeoutException is only
     * logged.
     */
    private void postNotification(NotificationCompat.Builder builder, int pushId, String type){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        if (notification != null) {
            if (context != null && notificationManager != null) {
                notificationManager.cancel(pushId);
                notificationManager.notify(pushId, notification);
            }
        }
        try {
            AppUtils.recordPushAid(context, type);
        } catch (TimeoutException ignore) {
            ignore.printStackTrace();
        }
    }
}
