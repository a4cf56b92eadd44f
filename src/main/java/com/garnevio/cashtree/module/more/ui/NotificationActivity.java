/*
 * Shows the settings screen with a lock-screen switch, a push-notification switch and a
 * clear-cache entry. The switch states start from the locally stored UserSettings and default to
 * on when none is stored. Each toggle sends a one-key update through NotificationPresenterImpl.
 * The server's reply arrives in onResult, which sets both switches to the returned values without
 * sending them again, restarts ScreenService when needed and saves the flags locally, as
 * MoreActivity does. The listeners are attached only after the initial states are set, so opening
 * the screen sends nothing.
 */
package com.garnevio.cashtree.module.more.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.response.UserInfoResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.UserSettings;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.module.more.presenter.NotificationPresenter;
import com.garnevio.cashtree.module.more.presenter.NotificationPresenterImpl;
import com.garnevio.cashtree.module.more.view.NotificationView;

import java.util.HashMap;
import java.util.Map;

@ActivityLayout(layoutResId = R.layout.activity_notification, titleResId = R.string.setting)
public class NotificationActivity extends BaseActivity<NotificationPresenter> implements CompoundButton.OnCheckedChangeListener, NotificationView {

    private SwitchCompat lockSwitch, notificationSwitch;
    /**
     * Both flags default to true and keep those values when no UserSettings record exists.
     */
    private boolean lockScreenOn = true, notificationAllowed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports one "Account/Setting" screen view to the app's analytics tracker on each
        // creation.
        if (getApplicationContext() != null) {
            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.setScreenName("Account/Setting");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void initViews() {
        UserSettings userSettings = DatabaseManager.getInstance().findUserSettings();
        if (userSettings != null) {
            KLog.v("data.lock_screen : " + userSettings.isLockScreenAllow());
            KLog.v("data.allow_noti : " + userSettings.isPushAllow());
            lockScreenOn = userSettings.isLockScreenAllow();
            notificationAllowed = userSettings.isPushAllow();
        }
        lockSwitch = (SwitchCompat) findViewById(R.id.lock_switch_btn);
        notificationSwitch = (SwitchCompat) findViewById(R.id.noti_switch_btn);
        KLog.v("isLockOn : " + lockScreenOn + " / " + AppUtils.isServiceRunning(this, "com.garnevio.cashtree.lockscreen.ScreenService"));
        // The lock switch shows on only when the stored flag is set and ScreenService is actually
        // running; a stored true with a stopped service shows off.
        if (lockScreenOn && AppUtils.isServiceRunning(this, "com.garnevio.cashtree.lockscreen.ScreenService")) {
            lockSwitch.setChecked(true);
        } else {
            lockSwitch.setChecked(false);
        }
        notificationSwitch.setChecked(notificationAllowed);
        presenter = new NotificationPresenterImpl(this);
        // The listeners are attached after the initial setChecked calls, so loading the screen
        // triggers no updateSettings request.
        lockSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.setting_clear_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dialog is built once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                new MaterialDialog.Builder(NotificationActivity.this)
                        .title(getString(R.string.setting_storage_title))
                        .content(getString(R.string.all_cashtree_cache_data_will_be_deleted))
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .negativeColor(ColorUtils.getColor(NotificationActivity.this, R.color.material_black_5555))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The cache is cleared through the application
                                            // context, and then a completion message is shown;
                                            // cancelling does nothing.
                                            AppUtils.clearCache(App.getAppContext());
                                            showMessage(getString(R.string.complete));
                                        }
                                    }
                        )
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch sends a map with a single key set to "t" or "f", for example turning the
        // lock switch on sends lock_screen=t. The other switch's value is not included.
        if (buttonView.getId() == R.id.lock_switch_btn) {
            Map<String, String> params = new HashMap<>();
            params.put("lock_screen", isChecked ? "t" : "f");
            presenter.updateSettings(params);
        } else if (buttonView.getId() == R.id.noti_switch_btn) {
            Map<String, String> params = new HashMap<>();
            params.put("allow_noti", isChecked ? "t" : "f");
            presenter.updateSettings(params);
        }
    }

    @Override
    public void onResult(UserInfoResponse response, String type) {
        KLog.v("handleResult : " + response);
        // A null response or missing userInfo changes nothing and leaves the switches as the user
        // set them.
        if (response != null && response.userInfo != null) {
            // The returned user info becomes the app-wide AppUtils.currentUserInfo.
            AppUtils.currentUserInfo = response.userInfo;
            // Listeners are detached while the reply is applied, so setChecked sends nothing
            // back to the server.
            lockSwitch.setOnCheckedChangeListener(null);
            notificationSwitch.setOnCheckedChangeListener(null);
            lockSwitch.setChecked(response.userInfo.isLockScreenAllow);
            notificationSwitch.setChecked(response.userInfo.isPushAllow);
            lockSwitch.setOnCheckedChangeListener(this);
            notificationSwitch.setOnCheckedChangeListener(this);
            // When the server allows the lock screen but ScreenService is not running, the service
            // is restarted; a false flag stops nothing here.
            if (response.userInfo.isLockScreenAllow) {
                if (!AppUtils.isServiceRunning(this, "com.garnevio.cashtree.lockscreen.ScreenService")) {
                    KLog.v("LockScreen Process", "ScreenService rebooted 2");
                    App.getInstance().restartLockScreenService();
                }
            }
            // The returned flags are saved to local UserSettings and the lock flag to
            // ActivityTracker, so the stored values match the switches just set.
            UserSettings userSettings = DatabaseManager.getInstance().getUserSettings(true);
            userSettings.setLockScreenAllow(response.userInfo.isLockScreenAllow);
            userSettings.setPushAllow(response.userInfo.isPushAllow);
            DatabaseManager.getInstance().saveUserSettings(userSettings);
            ActivityTracker activityTracker = new ActivityTracker(this);
            activityTracker.setValue(ActivityTracker.LOCK_SCREEN_KEY, response.userInfo.isLockScreenAllow);
        }
    }
}
