/*
 * Runs the app's home screen: a toolbar with the cash balance, four tabbed fragments in a
 * ViewPager, and entry points that push payloads, deep links and stored page codes use to switch
 * tabs or start other activities. onCreate fills the toolbar from cached PrefsStore values and
 * subscribes to RxBus streams, and onDestroy unregisters those same keys. onResume initializes the
 * ad SDKs once, then consumes pending push data, a pending page code and a deep link, the last two
 * after a one-second timer. Interstitial requests go through openInterstitial, which walks type
 * codes supplied by AppUtils.getNextInterstitial; the SDK listeners advance that chain on failure
 * and stop the loading view. The paused flag, set in onPause and onStop and cleared in onResume,
 * keeps loaded ads from being shown while the screen is not in front.
 */
package com.garnevio.cashtree.module.main.ui;

import android.content.Intent;
import android.database.sqlite.SQLiteFullException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.socks.library.KLog;
import com.elbelor.sdk.ElbeLor;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.ad.FacebookAdListener;
import com.garnevio.cashtree.ad.InMobiAdListener;
import com.garnevio.cashtree.location.LocationCallback;
import com.garnevio.cashtree.ad.ElbeLorListener;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.base.BaseFragment;
import com.garnevio.cashtree.base.BaseFragmentAdapter;
import com.garnevio.cashtree.base.BaseTabListener;
import com.garnevio.cashtree.bean.AdItem;
import com.garnevio.cashtree.bean.AdPartStatus;
import com.garnevio.cashtree.bean.AdPartStatusCode;
import com.garnevio.cashtree.bean.PushItemInfo;
import com.garnevio.cashtree.bean.UserCash;
import com.garnevio.cashtree.bean.response.UserInfoResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.AdItem2;
import com.garnevio.cashtree.database.AdListStore;
import com.garnevio.cashtree.database.AdPartStatusStore;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.database.UserSettings;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ContextReleaser;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.lockscreen.LockScreenLauncher;
import com.garnevio.cashtree.module.adwall.ui.AdListFragment;
import com.garnevio.cashtree.module.cashplus.ui.CashPlusFragment;
import com.garnevio.cashtree.module.invite.ui.InviteDetailActivity;
import com.garnevio.cashtree.module.invite.ui.InviteFragment;
import com.garnevio.cashtree.module.lockscreen.ui.LockScreenActivity;
import com.garnevio.cashtree.module.main.presenter.MainPresenter;
import com.garnevio.cashtree.module.main.presenter.MainPresenterImpl;
import com.garnevio.cashtree.module.main.view.MainView;
import com.garnevio.cashtree.module.more.ui.MoreActivity;
import com.garnevio.cashtree.module.phonenumber.ui.PhoneNumberActivity;
import com.garnevio.cashtree.module.pulsa.ui.PulsaWebFragment;
import com.garnevio.cashtree.module.webview.ui.CommonWebViewActivity;
import com.garnevio.cashtree.module.webview.ui.IntraWebViewActivity;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.adxmi.android.AdManager;
import net.adxmi.android.os.OffersBrowserConfig;
import net.adxmi.android.os.OffersManager;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

// This is the main view.
@ActivityLayout(layoutResId = R.layout.activity_main, navIconResId = R.drawable.ico_main_logo)
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Shows the formatted total balance, filled from the cached "user_cash_total_amount" string in
     * onCreate and from each UserCash event afterwards.
     */
    private TextView cashAmountText;
    /**
     * Today's earnings; only visible through earnCashLayout, which updateEarnCash hides for an
     * empty value or "0".
     */
    private TextView earnCashText;
    /**
     * The left and right toolbar areas open the cash view module and MoreActivity; navigateTo and
     * the push handling also call performClick on them, so their listeners double as navigation
     * entry points.
     */
    private LinearLayout leftLayout;
    private RelativeLayout rightLayout;

    /**
     * Tab positions are used as literal indexes elsewhere: 0 CASH, 1 CASH+, 2 INVITE, 3 PULSA,
     * matching the fragment order built in setupToolbar.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Kept so an ad_popup push can call openAdDetail on the first tab's fragment.
     */
    private AdListFragment adListFragment;
    private CashPlusFragment cashPlusFragment;
    private PulsaWebFragment pulsaWebFragment;

    /**
     * Visible while no phone number is known, either in memory or in preferences.
     */
    private ImageView rightBadge;

    /**
     * Each stream is registered under a string key in onCreate and must be unregistered under the
     * same key in onDestroy, or the bus keeps a reference to this activity.
     */
    private Observable<String> phoneNumberSubject;
    private Observable<UserCash> userCashSubject;
    private Observable<PushItemInfo> pushSubject;
    private Observable<Boolean> changedUserKeysSubject;
    private Observable<Boolean> networkStatusSubject;

    private LinearLayout earnCashLayout;
    private ThreePointLoadingView loadingView;
    /**
     * True from onPause or onStop until the next onResume; the InMobi and Facebook listeners check
     * it before showing a loaded interstitial.
     */
    private boolean paused;

    /**
     * A new callback is created on every onResume and removed in onPause.
     */
    private LocationCallback locationListener;

    /**
     * Set by hideStatusViewBelowKitKat so onResume initializes the ad SDKs only once per activity
     * instance; a "changed_user_keys" event or intent extra runs the initialization again
     * regardless.
     */
    private boolean adNetworksInitialized = false;

    /**
     * These three are created during ad network initialization; inMobiInterstitial stays unset if
     * InMobi initialization throws, which openInterstitial checks before loading.
     */
    private OffersManager offersManager;
    private InMobiInterstitial inMobiInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    /**
     * Shown only while the INVITE tab (position 2) is selected.
     */
    private LinearLayout inviteButtonLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class's onCreate runs first, so findViewById below works on the inflated
        // layout.
        KLog.v("main onCreate");

        cashAmountText = (TextView) findViewById(R.id.main_toolbar_cash_amount_text);

        // The cached total is stored as a decimal string and parsed as a long; an empty or missing
        // value leaves the text view as inflated until a UserCash event arrives.
        String cashAmountStr = PrefsStore.getString("user_cash_total_amount");
        if (!TextUtils.isEmpty(cashAmountStr)) {
            cashAmountText.setText(AppUtils.formatCash(Long.parseLong(cashAmountStr), true));
        }

        earnCashLayout = (LinearLayout) findViewById(R.id.main_toolbar_earn_cash_layout);
        earnCashText = (TextView) findViewById(R.id.main_toolbar_earn_cash_text);

        // Passes the cached string straight through; updateEarnCash decides visibility, so an
        // absent preference simply hides the earnings layout.
        updateEarnCash(PrefsStore.getString("earn_cash_today_amount"));

        leftLayout = (LinearLayout) findViewById(R.id.main_toolbar_left_layout);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickGuard reports a fast double click, so one rapid double
                // tap does not start two screens.
                if (ClickGuard.isFastDoubleClick()) return;

                Intent intent = new Intent(MainActivity.this, IntraWebViewActivity.class);
                // These extras are read by IntraWebViewActivity; "cashview" selects the module it
                // loads.
                intent.putExtra("moduleName", "cashview");
                intent.putExtra("viaMain", true);
                startActivity(intent);
            }
        });

        rightLayout = (RelativeLayout) findViewById(R.id.main_toolbar_right_layout);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastDoubleClick()) return;

                Intent intent = new Intent(MainActivity.this, MoreActivity.class);
                startActivity(intent);
            }
        });

        rightBadge = (ImageView) findViewById(R.id.main_toolbar_right_badge);

        // The badge shows only when both the in-memory AppUtils.phoneNumber and the stored
        // "key_phone_number" are empty; either one being set hides it.
        boolean showBadge = TextUtils.isEmpty(AppUtils.phoneNumber) &&
                TextUtils.isEmpty(PrefsStore.getString("key_phone_number"));

        rightBadge.setVisibility(showBadge ? View.VISIBLE : View.GONE);

        inviteButtonLayout = (LinearLayout) findViewById(R.id.invite_action_button_layout);
        inviteButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is sent only when the application context is reachable, but
                // InviteDetailActivity is started in every case.
                if (App.getContext() != null && App.getContext().getApplicationContext() != null) {
                    Tracker appTracker =
                            ((App) App.getContext().getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                    appTracker.send(new HitBuilders.EventBuilder().
                            setCategory("Invite").setAction("InviteButton").build());
                }

                Intent intent = new Intent(MainActivity.this, InviteDetailActivity.class);
                startActivity(intent);
            }
        });

        // Each phone number event toggles the badge: an empty or null string shows it, any other
        // value hides it.
        phoneNumberSubject = RxBus.getInstance().register("update_phone_number", String.class);
        // The error and completion actions are empty, so a failure in this stream ends the
        // subscription without any log; the same pattern is used for every subscription in this
        // class.
        phoneNumberSubject.subscribe(new Action1<String>() {
            @Override
            public void call(String o) {
                handlePhoneNumber(o);
            }

            private void handlePhoneNumber(String o) {
                try {
                    // The try block keeps an exception from updating the view inside this handler
                    // from reaching the stream's error path.
                    boolean enableBadge = TextUtils.isEmpty(o);
                    rightBadge.setVisibility(enableBadge ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable o) {
                handleError(o);
            }

            private void handleError(Throwable o) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

        // A UserCash event refreshes both the balance and today's earnings through
        // updateCashViews, which ignores a null event.
        userCashSubject = RxBus.getInstance().register("update_user_cash", UserCash.class);
        userCashSubject.subscribe(new Action1<UserCash>() {
            @Override
            public void call(UserCash o) {
                handleUserCash(o);
            }

            private void handleUserCash(UserCash o) {
                try {
                    // Logging reads fields of the event before the null check in updateCashViews,
                    // so a null event throws here and is caught below.
                    KLog.v("Received UserCash : " + o.total + " / " + o.earnToday);
                    updateCashViews(o);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable o) {
                handleError(o);
            }

            private void handleError(Throwable o) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

        // Pushes that arrive while this activity exists are handled with shouldNavigate false: a
        // "result" push only sets the "cashview" flag and a "noti" push only updates ad status,
        // while "son_join" and pulsa results still switch tabs.
        pushSubject = RxBus.getInstance().register("received_push", PushItemInfo.class);
        pushSubject.subscribe(new Action1<PushItemInfo>() {
            @Override
            public void call(PushItemInfo o) {
                handlePushEvent(o);
            }

            private void handlePushEvent(PushItemInfo o) {
                if (o != null) {
                    try {
                        KLog.v("Received PushItem : " + o.type + " / " + o.alert);
                        handlePushItem(o, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable o) {
                handleError(o);
            }

            private void handleError(Throwable o) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

        // The Boolean value is ignored; every event re-runs ad network initialization with the
        // current user id.
        changedUserKeysSubject = RxBus.getInstance().register("changed_user_keys", Boolean.class);
        changedUserKeysSubject.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
                handleKeysChanged(o);
            }

            private void handleKeysChanged(Boolean o) {
                hideStatusViewBelowKitKat();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable o) {
                handleError(o);
            }

            private void handleError(Throwable o) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

        // The Boolean value is ignored; every change calls updateNetworkStatus(true).
        networkStatusSubject = RxBus.getInstance().register("network_status_change", Boolean.class);
        networkStatusSubject.subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean o) {
                handleNetworkChanged(o);
            }

            private void handleNetworkChanged(Boolean o) {
                updateNetworkStatus(true);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable o) {
                handleError(o);
            }

            private void handleError(Throwable o) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

        // Re-initialize the ad networks when the user keys have changed.
        if (getIntent().getBooleanExtra("changed_user_key", false)) {
            hideStatusViewBelowKitKat();
        }

        // Requests user info through the presenter; handleUserInfo below is the MainView callback
        // that takes the resulting UserInfoResponse.
        presenter.loadUserInfo();
    }

    // Initializes the ad networks with the current user id.
    private void hideStatusViewBelowKitKat() {
        // The same user id is handed to the Adxmi offers manager and to Fyber below.
        String custom_userId = AppUtils.getUserId(MainActivity.this);
        KLog.v("AdNetwork", "initAdNetworks : " + custom_userId);

        // Set before any SDK call, so if a later call throws, onResume will not retry
        // initialization for this activity instance.
        adNetworksInitialized = true;

        AdManager.getInstance(this).setEnableDebugLog(false);
        AdManager.getInstance(this).init(AppUtils.ADXMI_APP_ID, AppUtils.ADXMI_APP_SECRET);

        // Server callback mode is a static setting and is applied before getInstance.
        OffersManager.setUsingServerCallBack(true);
        offersManager = OffersManager.getInstance(MainActivity.this);
        offersManager.setCustomUserId(custom_userId);
        offersManager.onAppLaunch();

        // Fyber is configured and started in one builder chain with the user id and security token
        // from AppUtils.
        com.fyber.Fyber.with(AppUtils.FYBER_APP_ID, this).withUserId(custom_userId).withSecurityToken(AppUtils.FYBER_SECURITY_TOKEN).start();

        // Only the InMobi calls are guarded; if init or the constructor throws, inMobiInterstitial
        // keeps its previous value and type "2" is skipped in openInterstitial.
        try {
            InMobiSdk.init(this, AppUtils.INMOBI_ACCOUNT_ID);
            InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            inMobiInterstitial = new InMobiInterstitial(this, AppUtils.INMOBI_PLACEMENT_ID, inMobiListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new Facebook interstitial replaces any earlier one on re-initialization; the current
        // one is destroyed in onDestroy.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, AppUtils.FACEBOOK_PLACEMENT_ID);
        facebookInterstitial.setAdListener(facebookListener);

        // ElbeLor is initialized last; its listener is attached separately in each onResume and
        // cleared in onDestroy.
        ElbeLor.init(this, AppUtils.VALUE_POTION_CLIENT_ID, AppUtils.VALUE_POTION_SECRET);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with ElbeLor onStop in onStop.
        ElbeLor.getInstance().onStart(this);

        try {
            // Activity start and stop reports to Google Analytics are paired in onStart and
            // onStop; failures are only printed.
            GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStart(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Marks the screen as not in front so interstitial callbacks arriving now do not show an
        // ad.
        paused = true;
        KLog.v("main onPause");

        // Location updates are removed only when both the shared manager and this activity's
        // callback exist.
        if (AppUtils.locationManager != null && locationListener != null) {
            AppUtils.locationManager.removeUpdates(locationListener);
        }

        // Cleared unconditionally, even when no listener was removed.
        AppUtils.locationRequested = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        KLog.v("onStop");
        // Set again here because onStop can follow without an intervening onResume.
        paused = true;

        ElbeLor.getInstance().onStop(this);

        // Stops the loading animation so a pending interstitial request does not leave it running
        // while the screen is hidden.
        loadingView.stopLoading();

        try {
            GoogleAnalytics.getInstance(getApplicationContext()).reportActivityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCashViews(UserCash userCash) {
        // A null event leaves both views unchanged.
        if (userCash != null) {
            cashAmountText.setText(AppUtils.formatCash(userCash.total, true));
            // earnToday is turned into a string so it shares updateEarnCash with the cached
            // preference; for example 0 becomes "0" and hides the layout, while 1500 becomes
            // "1500" and is shown via formatCash(1500, true).
            updateEarnCash("" + userCash.earnToday);
        }
    }

    private void updateEarnCash(String earnToday) {
        // Visibility rule: the layout shows only for a non-empty string other than "0"; a
        // non-numeric string would reach Long.parseLong and throw.
        if (!TextUtils.isEmpty(earnToday) && !earnToday.equalsIgnoreCase("0")) {
            earnCashText.setText(AppUtils.formatCash(Long.parseLong(earnToday), true));
            earnCashLayout.setVisibility(View.VISIBLE);
        } else {
            earnCashLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // Removes the window background drawable.
        getWindow().setBackgroundDrawable(null);

        ContextReleaser.setup(this);

        loadingView = (ThreePointLoadingView) findViewById(R.id.tpl_view);
        loadingView.setOnClickListener(this);

        // Checks by class name whether the lock screen service is currently running.
        boolean isServiceRunning = AppUtils.isServiceRunning(this, "com.garnevio.cashtree.lockscreen.ScreenService");
        boolean screen_off;

        ActivityTracker activityTracker = new ActivityTracker(App.getContext());

        try {
            // ActivityTracker holds the lock screen allowance saved by handleUserInfo; screen_off
            // is its negation, and a missing key counts as allowed, so a fresh install with the
            // service stopped takes the restart path below.
            screen_off = !activityTracker.getBoolean(ActivityTracker.KEY_LOCK_SCREEN);
        } catch (net.grandcentrix.tray.core.ItemNotFoundException e) {
            e.printStackTrace();
            screen_off = false;
        }

        KLog.v("LockScreen Process", "LockScreen screen_off : " + screen_off);

        // Restarts the service only when the lock screen is allowed and the service is not
        // running; for example, allowed true and running false gives screen_off false and a
        // restart.
        if (!screen_off && !isServiceRunning) {
            KLog.v("LockScreen Process", "ScreenService rebooted 1");
            App.getInstance().restartScreenService();
        }

        // The presenter is created here, before onCreate's loadUserInfo call in this class uses
        // it.
        presenter = new MainPresenterImpl(this);
        setToolbarTitle("");
    }

    /**
     * MainView callback: release starts the three-point loading animation and pause stops it.
     */
    @Override
    public void release() {
        loadingView.startLoading();
    }

    @Override
    public void pause() {
        loadingView.stopLoading();
    }

    @Override
    public void setupToolbar() {
        KLog.v("initViewPager");

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        // Titles are matched to fragments by index, so this list and the add calls below must stay
        // in the same order.
        List<String> titles = Arrays.asList("CASH", "CASH+","INVITE", "PULSA");

        adListFragment = AdListFragment.newInstance();
        cashPlusFragment = CashPlusFragment.setupRefresh();
        pulsaWebFragment = PulsaWebFragment.setupRefresh();

        fragments.add(adListFragment);
        fragments.add(cashPlusFragment);
        fragments.add(InviteFragment.setupRefresh());
        fragments.add(pulsaWebFragment);

        BaseFragmentAdapter viewPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(viewPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        // Keeps one page on each side of the current tab alive, so a fragment two tabs away can be
        // torn down when off screen.
        viewPager.setOffscreenPageLimit(1);

        ContextReleaser.setupTabs(tabLayout);

        tabLayout.addOnTabSelectedListener(new BaseTabListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the selected tab in shared AppUtils state, readable by code outside this
                // activity.
                AppUtils.currentTabPosition = tab.getPosition();

                viewPager.setCurrentItem(tab.getPosition(), true);

                // The TabLayout's first child is the strip holding the tab views; child i of that
                // strip is tab i, which is how the selected tab's texts get the selected font.
                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                applyFontToTexts(vgTab, true);

                // Each case sets the invite button's visibility and sends a screen view with the
                // tab's name; only tab 2 shows the button and refreshes invite info.
                switch (tab.getPosition()) {
                    case 0:
                        inviteButtonLayout.setVisibility(View.GONE);

                        if (getApplicationContext() != null) {
                            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.setScreenName("Cash");
                            tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        }
                        break;
                    case 1:
                        inviteButtonLayout.setVisibility(View.GONE);

                        if (getApplicationContext() != null) {
                            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.setScreenName("CashPlus");
                            tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        }
                        break;
                    case 2:
                        // Invite info is refreshed every time the INVITE tab is selected, in
                        // addition to each onResume.
                        AppUtils.refreshInviteInfo();

                        inviteButtonLayout.setVisibility(View.VISIBLE);

                        if (getApplicationContext() != null) {
                            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.setScreenName("Invite");
                            tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        }
                        break;
                    case 3:
                        inviteButtonLayout.setVisibility(View.GONE);

                        if (getApplicationContext() != null) {
                            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
                            tracker.setScreenName("Pulsa");
                            tracker.send(new HitBuilders.ScreenViewBuilder().build());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);

                ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
                ViewGroup vgTab = (ViewGroup) vg.getChildAt(tab.getPosition());
                applyFontToTexts(vgTab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab posts its position on the bus, for the matching fragment to
                // refresh or scroll its list.
                RxBus.getInstance().post("enableRefreshLayoutOrScrollRecyclerView", tab.getPosition());
            }
        });

        // Tab selection listeners fire only on changes, so fonts for the initial state are applied
        // once here.
        setupAppBarListener();
    }

    @Override
    public void handleUserInfo(UserInfoResponse response) {
        if (response != null && response.userInfo != null) {
            // Copies the server's lock screen and push permissions into the stored user settings.
            UserSettings userSettings = DatabaseManager.getInstance().getUserSettings(true);
            userSettings.setLockScreenAllow(response.userInfo.isLockScreenAllow);
            userSettings.setPushAllow(response.userInfo.isPushAllow);

            DatabaseManager.getInstance().updateUserSettings(userSettings);

            final ActivityTracker activityTracker = new ActivityTracker(this);
            // Mirrors the lock screen flag into ActivityTracker, the store initViews reads on the
            // next start.
            activityTracker.put(ActivityTracker.KEY_LOCK_SCREEN, response.userInfo.isLockScreenAllow);

            // Restarts the lock screen service only when the server allows it and it is not
            // already running; a disallowed flag never stops a running service here.
            if (response.userInfo.isLockScreenAllow && !AppUtils.isServiceRunning(this, "com.garnevio.cashtree.lockscreen.ScreenService")) {
                KLog.v("LockScreen Process", "ScreenService rebooted 2");
                App.getInstance().restartScreenService();
            }
        }
    }

    private void setupAppBarListener() {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // Walks every tab view in the strip and applies the selected or unselected font according
        // to the currently selected position.
        int tabsCount = vg.getChildCount();

        for (int i = 0; i < tabsCount; i++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(i);

            if (tabLayout.getSelectedTabPosition() == i) {
                applyFontToTexts(vgTab, true);
            } else {
                applyFontToTexts(vgTab, false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        paused = false;

        // First resume initializes the ad SDKs; later resumes skip this unless the flag was never
        // set.
        if (!adNetworksInitialized) {
            hideStatusViewBelowKitKat();
        }

        // The listener is attached on every resume and detached in onDestroy.
        ElbeLor.getInstance().setListener(elbeLorListener);

        locationListener = new LocationCallback();
        // A fresh callback each time; onPause removes it, so updates run only while the screen is
        // in front.
        AppUtils.requestLocationUpdates(getApplicationContext(), locationListener);

        // Consumes push data from the launch intent or preferences with navigation enabled.
        subscribeFinishEvent();

        AppUtils.refreshState(this);
        AppUtils.refreshInviteInfo();
        AppUtils.checkState(this);

        // Reads and clears the stored page code after one second, then navigates to it.
        handlePendingPage();

        updateNetworkStatus(true);

        // A lock release push clicks the left toolbar area once; the extra is removed so later
        // resumes of the same intent do not open the cash view again.
        if (leftLayout != null && getIntent().getBooleanExtra("lock_release_push", false)) {
            leftLayout.performClick();
            getIntent().removeExtra("lock_release_push");
        }

        // A lock screen deferred elsewhere is shown now, but only when LockScreenActivity is not
        // already running; the flag is then cleared.
        if (AppUtils.pendingLockScreen && !AppUtils.isActivityRunning(this, LockScreenActivity.class)) {
            LockScreenLauncher.startLockScreen(this);
            LockScreenLauncher.showLockScreen();

            AppUtils.pendingLockScreen = false;
        }

        // One second later, a VIEW intent's data URI is opened through pushActivity; the action is
        // set to null first so another resume with the same intent does not open it again.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri deeplinkUri = getIntent().getData();
                    getIntent().setAction(null);
                    pushActivity(deeplinkUri.toString());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable o) {
                handleError(o);
            }

            private void handleError(Throwable o) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each stream is unregistered with the same key used when it was registered in onCreate.
        if (phoneNumberSubject != null) {
            RxBus.getInstance().unregister("update_phone_number", phoneNumberSubject);
        }

        if (userCashSubject != null) {
            RxBus.getInstance().unregister("update_user_cash", userCashSubject);
        }

        if (pushSubject != null) {
            RxBus.getInstance().unregister("received_push", pushSubject);
        }

        if (changedUserKeysSubject != null) {
            RxBus.getInstance().unregister("changed_user_keys", changedUserKeysSubject);
        }

        if (networkStatusSubject != null) {
            RxBus.getInstance().unregister("network_status_change", networkStatusSubject);
        }

        if (offersManager != null) {
            // Paired with onAppLaunch in the ad network initialization.
            offersManager.onAppExit();
        }

        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }

        // Clears the ElbeLor listener so the SDK no longer calls back into this destroyed
        // activity.
        ElbeLor.getInstance().setListener(null);
    }

    private void handlePushItem(PushItemInfo pushItemInfo, final boolean shouldNavigate) {
        KLog.v("type: " + pushItemInfo.type +
                ", alert: " + pushItemInfo.alert + ", url: " + pushItemInfo.url + ", brwsr: " + pushItemInfo.brwsr);
        KLog.v("aid : " + pushItemInfo.aid + ", lrwd: " + pushItemInfo.lrwd + ", fb_viral : " + pushItemInfo.facebookViral);

        // Set for every call, including one with an empty type that does nothing else.
        PrefsStore.put("is_auto_push", true);

        // Dispatch is by case-insensitive type; an empty type or an unknown value leaves
        // navigation and ad status untouched.
        if (!TextUtils.isEmpty(pushItemInfo.type)) {
            if (pushItemInfo.type.equalsIgnoreCase("result")) {
                KLog.v("pushItemInfo result");

                // The "result" work runs 200 ms later on the main thread.
                Observable.timer(200L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // The "cashview" flag carries a result across calls: a push received with
                        // shouldNavigate false sets it, and a later call with shouldNavigate true
                        // clicks the left area once and clears it.
                        if (shouldNavigate) {
                            if (PrefsStore.getBoolean("cashview")) {
                                leftLayout.performClick();

                                PrefsStore.put("cashview", false);
                            }
                        } else {
                            PrefsStore.put("cashview", true);
                        }

                        KLog.v("KEY_CASH_VIEW : " + PrefsStore.getBoolean("cashview"));

                        presenter.loadUserInfo();

                        // With an ad id, the stored ad is marked complete: installedTime is copied
                        // and completedTime is in seconds, e.g. 12,345,678 ms becomes 12,345; if
                        // no stored item matches, an empty status is still written and posted.
                        if (!TextUtils.isEmpty(pushItemInfo.aid)) {
                            AdItem2 adItem2 = AdPartStatusStore.getInstance().findByAdId(pushItemInfo.aid);

                            final AdPartStatus adPartStatus = new AdPartStatus();

                            if (adItem2 != null) {
                                Date date = new Date();

                                adPartStatus.status = AdPartStatusCode.STATUS_COMPLETE.codeNumber() + "";
                                adPartStatus.installedTime = adItem2.getInstalledTime();
                                adPartStatus.completedTime = date.getTime() / 1000L;
                            }

                            AdPartStatusStore.getInstance().updateStatus(pushItemInfo.aid, adPartStatus, null);
                            RxBus.getInstance().post("changed_part_status", adPartStatus);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        handleError(o);
                    }

                    private void handleError(Throwable o) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
            } else if (pushItemInfo.type != null && pushItemInfo.type.equalsIgnoreCase("noti")) {
                if (!TextUtils.isEmpty(pushItemInfo.aid)) {
                    AdItem2 adItem2 = AdPartStatusStore.getInstance().findByAdId(pushItemInfo.aid);

                    final AdPartStatus adPartStatus = new AdPartStatus();

                    if (adItem2 != null) {
                        adPartStatus.status = AdPartStatusCode.STATUS_NEED_REWARD.codeNumber() + "";
                        adPartStatus.installedTime = adItem2.getInstalledTime();
                        adPartStatus.completedTime = 0L;
                    }

                    AdPartStatusStore.getInstance().updateStatus(pushItemInfo.aid, adPartStatus, null);

                    Observable.timer(0L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            RxBus.getInstance().post("changed_part_status", adPartStatus);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable o) {
                            handleError(o);
                        }

                        private void handleError(Throwable o) {
                        }
                    }, new Action0() {
                        @Override
                        public void call() {

                        }
                    });
                }

                if (shouldNavigate) {
                    final String url = pushItemInfo.url;

                    if (url != null && url.startsWith("cashtree://ad_popup")) {
                        Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                String adId = url.replace("cashtree://ad_popup/", "");
                                AdItem adItem = AdListStore.getInstance().getAdList(0).getAdItemById(adId);

                                if (adItem != null) {
                                    adListFragment.openAdDetail(adItem);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable o) {
                                handleError(o);
                            }

                            private void handleError(Throwable o) {
                            }
                        }, new Action0() {
                            @Override
                            public void call() {

                            }
                        });
                    } else if (!TextUtils.isEmpty(pushItemInfo.url) && pushItemInfo.url.startsWith("cashtree://")) {
                        pushActivity(pushItemInfo.url);
                    } else if (pushItemInfo.brwsr != null && pushItemInfo.brwsr.equalsIgnoreCase("app") && !TextUtils.isEmpty(pushItemInfo.url)) {
                        // brwsr "app" opens the URL in CommonWebViewActivity in a new task,
                        // passing the ad id; "ph" opens the external browser; any other value
                        // opens nothing.
                        Intent intent = new Intent(getApplicationContext(), CommonWebViewActivity.class);
                        intent.putExtra("withAdmob", false);
                        intent.putExtra("url", pushItemInfo.url);
                        intent.putExtra("viaMain", true);
                        intent.putExtra("adId", pushItemInfo.aid);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (pushItemInfo.brwsr != null && pushItemInfo.brwsr.equalsIgnoreCase("ph") && !TextUtils.isEmpty(pushItemInfo.url)) {
                        AppUtils.openInBrowser(getApplicationContext(), pushItemInfo.url);
                    }
                }
            } else if (pushItemInfo.type.equalsIgnoreCase("son_join")) {
                // A "son_join" push moves to the INVITE tab after one second, whatever
                // shouldNavigate is.
                Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(2);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        handleError(o);
                    }

                    private void handleError(Throwable o) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
            } else if (pushItemInfo.type.equalsIgnoreCase("auto_success") || pushItemInfo.type.equalsIgnoreCase("fail_buying")) {
                // Pulsa purchase results switch to the PULSA tab after 300 ms, store "success" or
                // "fail", post the Boolean result and reload user info.
                Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        final boolean succeed =
                                pushItemInfo.type.equalsIgnoreCase("auto_success");

                        if (viewPager != null) {
                            viewPager.setCurrentItem(3);
                        }

                        PrefsStore.put("pulsa_buying_success", succeed ? "success" : "fail");
                        RxBus.getInstance().post("pulsa_buy_result_received", succeed);

                        presenter.loadUserInfo();

                        KLog.v(succeed ? "auto_success" : "fail_buying");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable o) {
                        handleError(o);
                    }

                    private void handleError(Throwable o) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
            }
        }
    }

    // Handles push data passed in the launch intent or kept in the preferences.
    private void subscribeFinishEvent() {
        // Intent extras are read first; the preference copies are used only when the intent
        // carries no type.
        PushItemInfo pushItemInfo = new PushItemInfo();
        pushItemInfo.type = getIntent().getStringExtra("t_type");
        pushItemInfo.alert = getIntent().getStringExtra("t_alert");
        pushItemInfo.url = getIntent().getStringExtra("t_url");
        pushItemInfo.brwsr = getIntent().getStringExtra("t_brwsr");
        pushItemInfo.facebookViral = getIntent().getStringExtra("fb_viral");
        pushItemInfo.facebookMessage = getIntent().getStringExtra("fb_msg");
        pushItemInfo.aid = getIntent().getStringExtra("aid");

        if (TextUtils.isEmpty(pushItemInfo.type)) {
            pushItemInfo.type = PrefsStore.getString("t_type");
            pushItemInfo.alert = PrefsStore.getString("t_alert");
            pushItemInfo.url = PrefsStore.getString("t_url");
            pushItemInfo.brwsr = PrefsStore.getString("t_brwsr");
            pushItemInfo.facebookViral = PrefsStore.getString("fb_viral");
            pushItemInfo.facebookMessage = PrefsStore.getString("fb_msg");
            pushItemInfo.aid = PrefsStore.getString("aid");

            // Null preference values are replaced with empty strings for every field except aid.
            if (TextUtils.isEmpty(pushItemInfo.type))
                pushItemInfo.type = "";

            if (TextUtils.isEmpty(pushItemInfo.alert))
                pushItemInfo.alert = "";

            if (TextUtils.isEmpty(pushItemInfo.url))
                pushItemInfo.url = "";

            if (TextUtils.isEmpty(pushItemInfo.brwsr))
                pushItemInfo.brwsr = "";

            if (TextUtils.isEmpty(pushItemInfo.facebookViral))
                pushItemInfo.facebookViral = "";

            if (TextUtils.isEmpty(pushItemInfo.facebookMessage))
                pushItemInfo.facebookMessage = "";
        }

        KLog.v("onResume pushProc type: " + pushItemInfo.type +
                ", alert: " + pushItemInfo.alert + ", url: " + pushItemInfo.url +
                ", brwsr: " + pushItemInfo.brwsr + ", fb_viral:" + pushItemInfo.facebookViral +
                ", fb_msg:" + pushItemInfo.facebookMessage);

        // Handled with navigation enabled, since the user is now looking at this screen.
        handlePushItem(pushItemInfo, true);

        // Intent extras and preference keys are cleared, so the next onResume finds no type in
        // either place and handlePushItem does nothing beyond setting is_auto_push.
        getIntent().removeExtra("t_type");
        getIntent().removeExtra("t_alert");
        getIntent().removeExtra("t_url");
        getIntent().removeExtra("t_brwsr");
        getIntent().removeExtra("aid");

        // clear this shared preference
        PrefsStore.put("t_type", "");
        PrefsStore.put("t_alert", "");
        PrefsStore.put("t_url", "");
        PrefsStore.put("t_brwsr", "");
        PrefsStore.put("aid", "");

        PrefsStore.remove("t_type");
        PrefsStore.remove("t_alert");
        PrefsStore.remove("t_url");
        PrefsStore.remove("t_brwsr");
        PrefsStore.remove("aid");
    }

    private void handlePendingPage() {
        // Runs one second later on the main thread, reading the stored page code and then writing
        // an empty one back.
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                try {
                    final UserSettings userSettings = DatabaseManager.getInstance().queryUserSettings();

                    String pageCode = "";

                    if (userSettings != null) {
                        pageCode = userSettings.getPageCode();
                    }

                    KLog.v("pageCode : " + pageCode);

                    // The code is cleared in storage before navigating, so each stored page is
                    // opened once even if navigation throws.
                    final UserSettings settings = DatabaseManager.getInstance().getUserSettings(true);
                    settings.setPageCode("");

                    DatabaseManager.getInstance().updateUserSettings(settings);

                    if (!TextUtils.isEmpty(pageCode)) {
                        popActivity(pageCode);
                    }
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable o) {
                handleError(o);
            }

            private void handleError(Throwable o) {
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });
    }

    public void openDeepLink(String url, String browser) {
        KLog.v("openDeepLink url : " + url);

        // AppUtils.handleUrl gets the first chance; the prefix checks below run only when it
        // returns false.
        if (!AppUtils.handleUrl(this, url)) {
            Uri uri = Uri.parse(url);

            if (url.startsWith("cashtree://link")) {
                String page_name = uri.getQueryParameter("page");
                navigateTo(page_name, uri);
            } else if (url.startsWith("cashtree://web")) {
                AppUtils.openWebLink(MainActivity.this, url);
            } else if (url.startsWith("cashtree://open.in.web")) {
                String opened_url = uri.getQueryParameter("url");
                boolean withAdmob = false;

                // full=1 in the query turns on the withAdmob flag passed to the web view; any
                // other or missing value leaves it false.
                if (!TextUtils.isEmpty(uri.getQueryParameter("full"))) {
                    if (uri.getQueryParameter("full").equalsIgnoreCase("1"))
                        withAdmob = true;
                }

                AppUtils.openInWebView(MainActivity.this, opened_url, withAdmob);
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // For http or https links, an empty browser or "e" opens the external browser; "l"
                // forces the web view flag on, and other values use the full=1 rule.
                if (!TextUtils.isEmpty(browser) && !browser.equalsIgnoreCase("e")) {
                    boolean isFull = false;
                    boolean withAdmob = false;

                    if (!TextUtils.isEmpty(uri.getQueryParameter("full"))) {
                        if (uri.getQueryParameter("full").equalsIgnoreCase("1"))
                            withAdmob = true;
                    }

                    if (browser.equalsIgnoreCase("l")) isFull = true;

                    AppUtils.openInWebView(MainActivity.this, url, isFull || withAdmob);
                } else {
                    AppUtils.openInBrowser(MainActivity.this, url);
                }
            }
        }
    }

    public void pushActivity(String url) {
        // Always passes "e", so an http or https link arriving here opens in the external browser.
        openDeepLink(url, "e");
    }

    public void popActivity(final String page_name) {
        // No URI is passed, so an "interstitial" page code cannot override
        // AppUtils.interstitialType.
        navigateTo(page_name, null);
    }

    public void navigateTo(final String page_name, final Uri uri) {
        // Page names match case-insensitively; an empty or unknown name does nothing.
        if (!TextUtils.isEmpty(page_name)) {

            if (page_name.equalsIgnoreCase("cash")) {
                if (viewPager != null) viewPager.setCurrentItem(0);
            } else if (page_name.equalsIgnoreCase("pulsa")) {
                if (viewPager != null) viewPager.setCurrentItem(3);
            } else if (page_name.equalsIgnoreCase("invite")) {
                if (viewPager != null) viewPager.setCurrentItem(2);
            } else if (page_name.equalsIgnoreCase("invitelist")) {
                // "invitelist" and "invitedetail" first switch to the INVITE tab and then start
                // their activity on top.
                if (viewPager != null) viewPager.setCurrentItem(2);

                Intent intent = new Intent(MainActivity.this, IntraWebViewActivity.class);
                intent.putExtra("moduleName", "cashview/invite");
                intent.putExtra("viaMain", true);
                startActivity(intent);
            } else if (page_name.equalsIgnoreCase("invitedetail")) {
                if (viewPager != null) viewPager.setCurrentItem(2);

                Intent intent = new Intent(MainActivity.this, InviteDetailActivity.class);
                startActivity(intent);
            } else if (page_name.equalsIgnoreCase("cashview")) {
                // Uses the toolbar click listeners, so ClickGuard's double-click check also
                // applies to these navigations.
                if (leftLayout != null) leftLayout.performClick();
            } else if (page_name.equalsIgnoreCase("simview") || page_name.equalsIgnoreCase("more")) {
                if (rightLayout != null) rightLayout.performClick();
            } else if (page_name.equalsIgnoreCase("phone")) {
                Intent intent = new Intent(MainActivity.this, PhoneNumberActivity.class);
                // The phone number screen receives an opcode derived from the current SIM
                // operator.
                intent.putExtra("opcode", AppUtils.getOpcode(AppUtils.simOperator));
                startActivity(intent);
            } else if (page_name.equalsIgnoreCase("adxmi")) {
                openAdxmiOffers();
            } else if (page_name.equalsIgnoreCase("fyber")) {
                openFyberOffers();
            } else if (page_name.equalsIgnoreCase("interstitial")) {

                // Clearing the three per-network loading flags starts a fresh chain in which each
                // network can be tried once.
                AppUtils.inMobiInterstitialLoading = false;
                AppUtils.facebookInterstitialLoading = false;
                AppUtils.elbeLorInterstitialLoading = false;

                loadingView.startLoading();

                if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                    // A "type" query parameter replaces the shared AppUtils.interstitialType
                    // before the first type is requested.
                    AppUtils.interstitialType = uri.getQueryParameter("type");
                }

                // Starts the chain by asking AppUtils.getNextInterstitial with an empty current
                // type.
                openInterstitial(AppUtils.getNextInterstitial(""));
            } else if (page_name.equalsIgnoreCase("cashplus")) {
                if (viewPager != null) viewPager.setCurrentItem(1);
            } else if (page_name.equalsIgnoreCase("1jt_event")) {
                if (viewPager != null) viewPager.setCurrentItem(0);

                startActivity(new Intent(MainActivity.this, Event1JutaActivity.class));
            }
        }
    }

    private void openFyberOffers() {
        // Requests the Fyber offer wall; fyberListener starts it when an ad is available.
        com.fyber.requesters.OfferWallRequester.create(fyberListener).request(this);
    }

    private void openAdxmiOffers() {
        // Does nothing when the Adxmi offers manager was never created.
        if (offersManager != null) {
            OffersBrowserConfig.setBrowserTitleText("Cashtree");
            OffersBrowserConfig.setBrowserTitleBackgroundColor(Color.parseColor("#ce0202"));
            OffersBrowserConfig.setPointsLayoutVisibility(false);
            offersManager.showOffersWall();
        }
    }

    private void openInterstitial(String type) {
        KLog.v("main openInterstitial : " + type);

        // Empty type or "0" ends the chain and stops the loading animation.
        if (TextUtils.isEmpty(type)) {
            loadingView.stopLoading();
        } else {
            try {
                if (type.equalsIgnoreCase("0")) {
                    loadingView.stopLoading();
                } else if (type.equalsIgnoreCase("2") && inMobiInterstitial != null &&
                        !AppUtils.inMobiInterstitialLoading) {
                    AppUtils.inMobiInterstitialLoading = true;
                    inMobiInterstitial.load();
                } else if (type.equalsIgnoreCase("3") && facebookInterstitial != null &&
                        !AppUtils.facebookInterstitialLoading) {
                    AppUtils.facebookInterstitialLoading = true;
                    facebookInterstitial.loadAd();
                } else if (type.equalsIgnoreCase("4") && !AppUtils.elbeLorInterstitialLoading) {
                    AppUtils.elbeLorInterstitialLoading = true;
                    ElbeLor.getInstance().setInterstitialPlacement(this, "native-interstitial");
                } else {
                    String nextType = AppUtils.getNextInterstitial(type);
                    openInterstitial(nextType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                loadingView.stopLoading();
            }
        }
    }

    RequestCallback fyberListener = new RequestCallback() {

        @Override
        public void onAdAvailable(Intent intent) {
            // Starts the offer wall intent with request code 0.
            startActivityForResult(intent, 0);
        }

        @Override
        public void onRequestError(RequestError requestError) {
            // Errors are only logged; the loading view is not involved in Fyber requests.
            KLog.v("fyber", "something went wrong with the request: " + requestError.getDescription());
        }

    };

    InMobiAdListener inMobiListener = new InMobiAdListener() {
        @Override
        public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
            super.onAdLoadFailed(ad, status);

            //Unable to load an ad.

            String type = AppUtils.getNextInterstitial("2");
            // On load failure the chain advances past "2"; the loading view is then stopped even
            // if the next network has started loading.
            openInterstitial(type);
            loadingView.stopLoading();
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad) {
            super.onAdLoadSucceeded(ad);
            //Ad has been successfully fetched from the server. Call the show() to display the ad

            if (!paused) {
                if (ad != null) {
                    if (ad.isReady()) {
                        loadingView.stopLoading();

                        try {
                            ad.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        KLog.v("InMobi onAdLoadSucceeded : inMobiInterstitial not ready");

                        String type = AppUtils.getNextInterstitial("2");
                        openInterstitial(type);
                    }
                }
            }

            loadingView.stopLoading();
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad) {
            super.onAdDisplayFailed(ad);

            //Error while displaying the interstitial

            String type = AppUtils.getNextInterstitial("2");
            // A display failure advances the chain past "2", the same as a load failure.
            openInterstitial(type);
            loadingView.stopLoading();
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial ad) {
            super.onUserLeftApplication(ad);

            // Leaving the app for the ad stops the loading animation.
            loadingView.stopLoading();
        }
    };

    FacebookAdListener facebookListener = new FacebookAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            super.onError(ad, adError);

            // A Facebook error advances the chain past "3", then stops the loading animation.
            String type = AppUtils.getNextInterstitial("3");
            openInterstitial(type);
            loadingView.stopLoading();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            super.onAdLoaded(ad);

            // A loaded ad is shown only when the screen is not paused; otherwise it stays loaded
            // and unshown.
            if (facebookInterstitial.isAdLoaded()) {
                if (!paused) {
                    facebookInterstitial.show();
                }
            }

            loadingView.stopLoading();
        }
    };

    ElbeLorListener elbeLorListener = new ElbeLorListener() {
        @Override
        public void onReadyToOpenInterstitial(ElbeLor elbeLor, String networkName) {
            super.onReadyToOpenInterstitial(elbeLor, networkName);

            KLog.v("main onReadyToOpenInterstitial");

            // Readiness only stops the loading animation; the placement itself was set in
            // openInterstitial.
            loadingView.stopLoading();
        }

        @Override
        public void onFailedToOpenInterstitial(ElbeLor elbeLor, String networkName, String message) {
            super.onFailedToOpenInterstitial(elbeLor, networkName, message);

            KLog.v("main onFailedToOpenInterstitial");

            loadingView.stopLoading();

            // Failure advances the chain past "4" after stopping the animation.
            String type = AppUtils.getNextInterstitial("4");
            openInterstitial(type);
        }

        @Override
        public void onClosedInterstitial(ElbeLor elbeLor, String networkName) {
            super.onClosedInterstitial(elbeLor, networkName);

            KLog.v("main onClosedInterstitial");

            // Closing the ElbeLor interstitial stops the loading animation.
            loadingView.stopLoading();
        }
    };
}
