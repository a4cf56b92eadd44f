/*
 * Shows the account screen: the phone number with its SIM icon, the app version with an update
 * prompt, red dots for unseen user info and notices, and rows that open web pages, the settings
 * screen or the phone number screen. The phone number reaches pushActivity either from an RxBus
 * event or, when that is empty, from saved preferences. The badge that pushActivity shows or hides
 * also decides whether tapping the number opens PhoneNumberActivity. The update prompt depends on
 * setupToolbar, which compares the stored store version with the installed one through
 * compareVersions. User info requested from MorePresenterImpl comes back in onUserInfoLoaded and
 * is written to local settings.
 */
package com.garnevio.cashtree.module.more.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.module.more.presenter.MorePresenter;
import com.garnevio.cashtree.module.more.presenter.MorePresenterImpl;
import com.garnevio.cashtree.module.more.view.MoreView;
import com.garnevio.cashtree.module.phonenumber.ui.PhoneNumberActivity;
import com.garnevio.cashtree.module.webview.ui.IntraWebViewActivity;

import java.util.Date;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

@ActivityLayout(layoutResId = R.layout.activity_more, titleResId = R.string.account)
public class MoreActivity extends BaseActivity<MorePresenter> implements MoreView {

    private LinearLayout phoneNumberLayout;
    private ImageView simIcon, rightIndicator, phoneNumberBadge;
    private TextView versionText, phoneNumberText, versionUpdateRewardText;
    private ImageView userInfoRedDot, noticeRedDot;
    private String currentVersion;
    private String storeVersion;
    /**
     * Kept so onDestroy can unregister this observable under the same "update_phone_number" tag.
     */
    private Observable<String> phoneNumberSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each string posted under "update_phone_number" is shown through pushActivity, so an
        // empty post falls back to the saved number.
        phoneNumberSubscription = RxBus.getDefault().toObservable("update_phone_number", String.class);
        phoneNumberSubscription.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Any exception while updating the views is printed and dropped here.
                try {
                    pushActivity(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });
        // Reports one "Account" screen view to the app's analytics tracker on each creation.
        if (getApplicationContext() != null) {
            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.setScreenName("Account");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void initViews() {
        phoneNumberLayout = (LinearLayout) findViewById(R.id.more_phone_number_layout);
        // All these rows go to onClick; the version row's listener may be replaced further down.
        phoneNumberLayout.setOnClickListener(this);
        findViewById(R.id.more_user_info_layout).setOnClickListener(this);
        findViewById(R.id.more_setting_layout).setOnClickListener(this);
        findViewById(R.id.more_notice_layout).setOnClickListener(this);
        findViewById(R.id.more_faq_layout).setOnClickListener(this);
        findViewById(R.id.more_version_layout).setOnClickListener(this);
        simIcon = (ImageView) findViewById(R.id.more_sim_view_icon);
        phoneNumberText = (TextView) findViewById(R.id.more_phone_number_text);
        rightIndicator = (ImageView) findViewById(R.id.more_right_indicator_0);
        phoneNumberBadge = (ImageView) findViewById(R.id.more_phone_number_badge);
        userInfoRedDot = (ImageView) findViewById(R.id.more_user_info_red_dot);
        noticeRedDot = (ImageView) findViewById(R.id.more_notice_red_dot);
        // Fills the number row at once from AppUtils.DEFAULT_PHONE_NUMBER, or from the saved
        // number when that is empty.
        pushActivity(AppUtils.DEFAULT_PHONE_NUMBER);

        versionText = (TextView) findViewById(R.id.more_version_text);
        versionUpdateRewardText = (TextView) findViewById(R.id.more_version_update_reward_text);
        String debugStr = "production".equals("development") ? "dev " : "";
        currentVersion = AppUtils.versionName;
        versionText.setText(String.format(getString(R.string.more_current_version), debugStr + currentVersion));
        ActivityTracker activityTracker = new ActivityTracker(this);
        // The stored store version defaults to the installed version name, so with nothing stored
        // the two compare equal and no update is shown.
        storeVersion = activityTracker.getValue(ActivityTracker.STORE_VERSION_KEY, AppUtils.versionName);
        versionUpdateRewardText.setText(String.format(getString(R.string.more_update_now_msg), storeVersion));
        // setupToolbar is true only when the store version is newer, for example store "1.10"
        // against installed "1.9"; then the reward text shows and the version row gets its own
        // listener.
        versionUpdateRewardText.setVisibility(setupToolbar() ? View.VISIBLE : View.GONE);
        if (setupToolbar()) {
            // This listener replaces the one set above, so while an update is available, version
            // row taps go to AppUtils.openUpdate and do not reach onClick.
            findViewById(R.id.more_version_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openUpdate(MoreActivity.this);
                }
            });
        }
        // The presenter is created here and asked for user info; the reply arrives in
        // onUserInfoLoaded.
        presenter = new MorePresenterImpl(this);
        presenter.loadUserInfo();
        AppUtils.checkLoginStatus(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only the key's presence is checked, so once onClick has stored any value, the dot is
        // never shown again; onResume only ever shows dots, and onClick hides them.
        if (!PrefsStore.contains("already_show_user_info")) {
            userInfoRedDot.setVisibility(View.VISIBLE);
        }
        // With no stored open time the notice dot shows. Otherwise it shows only when a
        // last-notice time is set and is later than the stored time, which onClick writes as a
        // digit string of seconds. For example, a stored 1000 against LAST_NOTICE_TIME 1200 shows
        // the dot, and a stored 1300 does not.
        if (!PrefsStore.contains("notice_opened_date")) {
            noticeRedDot.setVisibility(View.VISIBLE);
        } else if (AppUtils.LAST_NOTICE_TIME > 0) {
            long openedDate = Long.parseLong(PrefsStore.getString("notice_opened_date"));
            if (openedDate < AppUtils.LAST_NOTICE_TIME) {
                noticeRedDot.setVisibility(View.VISIBLE);
            }
            KLog.v("openedDate : " + openedDate + " " + AppUtils.LAST_NOTICE_TIME);
        }
        // Keeps the soft keyboard hidden when this window is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_more, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The dialog is only built while the activity is not finishing, so none is shown on a
        // window that is going away. Every item, logout included, still goes on to the base
        // handler.
        if (id == R.id.more_action_logout && !isFinishing()) {
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.logout))
                    .content(getString(R.string.do_you_want_to_logout_now_login_again))
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .negativeColor(ColorUtils.getColor(this, R.color.material_black_5555))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The logout event is sent first, and then AppUtils.logout
                                        // is called with this activity.
                                        if (getApplicationContext() != null) {
                                            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                                            tracker.send(new HitBuilders.EventBuilder()
                                                    .setCategory("Login")
                                                    .setAction("Logout")
                                                    .build());
                                        }
                                        AppUtils.logout(MoreActivity.this, 0);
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
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse response) {
        // A null response or missing userInfo leaves the local settings unchanged.
        if (response != null && response.userInfo != null) {
            // The server's lock-screen and push flags overwrite the local UserSettings record, and
            // the lock flag is also mirrored into ActivityTracker.
            UserSettings userSettings = DatabaseManager.getInstance().getUserSettings(true);
            userSettings.setLockScreenAllow(response.userInfo.isLockScreenAllow);
            userSettings.setPushAllow(response.userInfo.isPushAllow);
            DatabaseManager.getInstance().saveUserSettings(userSettings);
            ActivityTracker activityTracker = new ActivityTracker(this);
            activityTracker.setValue(ActivityTracker.LOCK_SCREEN_KEY, response.userInfo.isLockScreenAllow);
            // When the lock screen is allowed but ScreenService is not running, the app restarts
            // it; a disallowed flag stops nothing here.
            if (response.userInfo.isLockScreenAllow) {
                if (!AppUtils.isServiceRunning(this, "com.garnevio.cashtree.lockscreen.ScreenService")) {
                    KLog.v("LockScreen Process", "ScreenService rebooted 2");
                    App.getInstance().restartLockScreenService();
                }
            }
        }
    }

    // Shows the given phone number, falling back to the saved one when it is empty.
    private void pushActivity(String phoneNumber) {
        boolean isFlagOn = !TextUtils.isEmpty(phoneNumber);
        // The SIM icon is refreshed on every call from the stored operator code, whatever number
        // is shown.
        AppUtils.setSimIcon(simIcon, AppUtils.getOpcode(AppUtils.SIM_OPCODE_KEY));
        String temp = phoneNumber;
        if (!isFlagOn) {
            temp = PrefsStore.getString("key_phone_number");
        }
        // With no number from either source, the row shows the placeholder title, arrow and badge.
        // onClick reads the badge's visibility to decide whether a tap opens PhoneNumberActivity.
        if (TextUtils.isEmpty(temp)) {
            phoneNumberText.setText(R.string.phone_toolbar_title);
            rightIndicator.setVisibility(View.VISIBLE);
            phoneNumberBadge.setVisibility(View.VISIBLE);
        } else {
            phoneNumberText.setText(temp);
            rightIndicator.setVisibility(View.GONE);
            phoneNumberBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the observable under the tag it was obtained with in onCreate.
        if (phoneNumberSubscription != null) {
            RxBus.getDefault().unregister("update_phone_number", phoneNumberSubscription);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, even for taps that ClickGuard then drops as quick repeats.
        super.onClick(v);
        if (ClickGuard.isQuickClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.more_phone_number_layout:
                // Only a row with no known number, which pushActivity marks with a visible badge,
                // opens PhoneNumberActivity; the stored SIM operator code goes along as "opcode".
                if (phoneNumberBadge.getVisibility() == View.VISIBLE) {
                    Intent phoneNumberIntent = new Intent(this, PhoneNumberActivity.class);
                    phoneNumberIntent.putExtra("opcode", AppUtils.getOpcode(AppUtils.SIM_OPCODE_KEY));
                    startActivity(phoneNumberIntent);
                }
                break;
            case R.id.more_user_info_layout:
                // Stores the tap time in whole seconds, for example 12,345 ms gives "12". onResume
                // only checks that this key exists, so the dot stays hidden from then on.
                PrefsStore.putString("already_show_user_info", "" + new Date().getTime() / 1000L);
                userInfoRedDot.setVisibility(View.GONE);
                // The three web rows start IntraWebViewActivity with the same extras and differ
                // only in moduleName.
                Intent userInfoIntent = new Intent(this, IntraWebViewActivity.class);
                userInfoIntent.putExtra("moduleName", "my/info");
                userInfoIntent.putExtra("fullsize", true);
                userInfoIntent.putExtra("viaMain", true);
                startActivity(userInfoIntent);
                break;
            case R.id.more_setting_layout:
                Intent settingIntent = new Intent(this, NotificationActivity.class);
                startActivity(settingIntent);
                break;
            case R.id.more_notice_layout:
                // onResume parses this seconds value and compares it with
                // AppUtils.LAST_NOTICE_TIME to decide whether a newer notice brings the dot back.
                PrefsStore.putString("notice_opened_date", "" + new Date().getTime() / 1000L);
                noticeRedDot.setVisibility(View.GONE);
                Intent noticeIntent = new Intent(this, IntraWebViewActivity.class);
                noticeIntent.putExtra("moduleName", "notice");
                noticeIntent.putExtra("fullsize", true);
                noticeIntent.putExtra("viaMain", true);
                startActivity(noticeIntent);
                break;
            case R.id.more_faq_layout:
                Intent inquiryIntent = new Intent(this, IntraWebViewActivity.class);
                inquiryIntent.putExtra("moduleName", "faq");
                inquiryIntent.putExtra("fullsize", true);
                inquiryIntent.putExtra("viaMain", true);
                startActivity(inquiryIntent);
                break;
            case R.id.more_version_layout:
                // Reached only when initViews found no update, because otherwise the row's
                // listener was replaced. setupToolbar is checked again because the stored store
                // version may have changed since then.
                if (setupToolbar()) {
                    AppUtils.openUrl(this, "https://play.google.com/store/apps/details?id=com.garnevio.cashtree");
                }
                break;
            default:
                break;
        }
    }

    // Refreshes the stored store version and tells whether it is newer than the current version.
    private boolean setupToolbar() {
        // The stored value is re-read only while storeVersion is non-empty. When the key is
        // missing, the read defaults to currentVersion, which compares equal and gives false.
        if (!TextUtils.isEmpty(storeVersion)) {
            ActivityTracker activityTracker = new ActivityTracker(this);
            storeVersion = activityTracker.getValue(ActivityTracker.STORE_VERSION_KEY, currentVersion);
        }
        // Versions compare part by part, numerically where both parts are numbers. For example,
        // "1.10" against "1.9" gives a positive result, so an update is reported. If either value
        // is empty the result is false.
        return !(TextUtils.isEmpty(storeVersion) || TextUtils.isEmpty(currentVersion)) && compareVersions(storeVersion, currentVersion) > 0;
    }

    // Compares dot-separated versions part by part; missing parts count as "0".
    private static int compareVersions(String a, String b) {
        // split takes a regex, so the dot is escaped; split also drops trailing empty parts, so
        // "1.2." splits like "1.2".
        String[] pa = a.split("\\."), pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // The side with fewer parts is padded with "0", so "1.0" and "1" compare equal and the
            // method returns 0.
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            // All-digit parts compare as numbers without parsing. Once leading zeros are removed,
            // the longer string is larger, and strings of equal length compare by characters. For
            // example, "010" against "9" becomes "10" against "9", and length 2 minus 1 gives 1.
            // This works for any digit count with no integer overflow.
            if (x.matches("\\d+") && y.matches("\\d+")) {
                // The lookahead keeps the last digit, so "000" becomes "0" rather than an empty
                // string.
                x = x.replaceFirst("^0+(?=\\d)", "");
                y = y.replaceFirst("^0+(?=\\d)", "");
                c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            } else {
                // Parts with any non-digit compare by character codes, for example "2" against
                // "10b" gives '2' minus '1', which is 1.
                c = x.compareTo(y);
            }
            // The first unequal part decides the result; setupToolbar only checks whether it is
            // above 0.
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
