/*
 * Runs the app's entry screen: it requests server options, then either blocks the app with a
 * forced-update screen, offers a once-a-day update dialog, or goes on to the login check in
 * setupToolbar. That check sends a user who is already logged in to MainActivity. Otherwise it
 * shows a pager of SIM cards whose list comes from the presenter, or a single default card when no
 * SIM serials are found. A tap on a card is detected by a touch listener and handled according to
 * the card's SIM state. Presenter callbacks then store the session and move to MainActivity, or
 * open the Google account screen. The flags loggedInCheckStarted and loginComplete, together with
 * simInfoList and selectedSim, connect the asynchronous option, network and login steps.
 */
package com.garnevio.cashtree.module.login.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.rd.PageIndicatorView;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.HttpResponse;
import com.garnevio.cashtree.bean.Login;
import com.garnevio.cashtree.bean.SimAccountData;
import com.garnevio.cashtree.bean.SimList;
import com.garnevio.cashtree.bean.response.OptionResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.store.SimCardStore;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.database.UserSettings;
import com.garnevio.cashtree.network.api.ApiClient;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.util.NetworkUtils;
import com.garnevio.cashtree.util.PrefsStore;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.util.RxSchedulers;
import com.garnevio.cashtree.module.login.presenter.LoginPresenter;
import com.garnevio.cashtree.module.login.presenter.LoginPresenter2;
import com.garnevio.cashtree.module.login.view.LoginView2;
import com.garnevio.cashtree.module.login.ui.adapter.SimCardPagerAdapter;
import com.garnevio.cashtree.module.main.ui.MainActivity;
import com.garnevio.cashtree.module.webview.ui.IntraWebViewActivity;
import com.garnevio.cashtree.widget.ThreePointLoadingView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.grandcentrix.tray.core.ItemNotFoundException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The layout is bound through the annotation rather than a setContentView call here, and refresh
 * is enabled for the base activity.
 */
@ActivityLayout(layoutResId = R.layout.activity_login, refreshEnabled = true)
public class LoginActivity extends BaseActivity<LoginPresenter2> implements LoginView2{

    /**
     * Set only in onLoginSuccess after a valid session arrives; once true, the touch listener
     * consumes every pager touch so no second login can start.
     */
    private boolean loginComplete;

    /**
     * Stays false until setupToolbar first runs, so network events before the option request
     * finishes cannot trigger the login check early.
     */
    private boolean loggedInCheckStarted;

    /**
     * Splash View Items
     */
    private LinearLayout splashLayout;
    private ThreePointLoadingView loadingView;

    /**
     * Login View Items
     */
    private RelativeLayout loginSimLayout;

    private ViewPager simPager;
    private PageIndicatorView pageIndicator;
    private SimCardPagerAdapter simPagerAdapter;
    /**
     * Replaced wholesale by each showSimList call; an empty or null list is what makes
     * updateNetworkStatus rerun the login check.
     */
    public List<SimAccountData> simInfoList = new ArrayList<>();

    /**
     * Tracks the card on the current pager page; showSimDescription writes it, and the tap handler
     * and onLoginResult read it.
     */
    private SimAccountData selectedSim;

    private LinearLayout currentCashLayout;
    private TextView currentCashResult;
    private TextView termsText;

    /**
     * Seconds left before the forced update opens the store; it is decremented on each interval
     * tick in startCountdown.
     */
    private int countdownSeconds;
    private TextView updateTimerText;

    /**
     * Both bus observables are kept only so onDestroy can unsubscribe them under the same topic
     * keys used in initViews.
     */
    private Observable<Boolean> changedUserKeySubscription;
    /**
     * Set by any "changed_user_keys" event and forwarded to MainActivity as an extra when this
     * screen hands off.
     */
    private boolean changedUserKey;
    private Observable<Boolean> networkStatusSubscription;


    /**
     * Sends a "Login" screen view to the app tracker after the base activity is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getApplicationContext() != null) {
            Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER);
            tracker.setScreenName("Login");  // Set screen name.
            tracker.send(new HitBuilders.ScreenViewBuilder().build()); // Send a screen view
        }



    }

    /**
     * Wires the views and bus listeners, applies logout and lock-screen housekeeping, stores push
     * extras, and finally starts the option request that drives the rest of the flow.
     */
    @Override
    protected void initViews() {
        //현재 로그인창을 제외한 모든 액티비티를 종료
        finishOthers(LoginActivity.class);

        loadingView = (ThreePointLoadingView) findViewById(R.id.tpl_view);
        // Clicks on the loading view reach onClick, which has a case only for the terms text, so
        // they have no effect.
        loadingView.setOnClickListener(LoginActivity.this);

        splashLayout = (LinearLayout) findViewById(R.id.login_splash_layout);

        currentCashLayout = (LinearLayout) findViewById(R.id.intro_current_cash_layout);
        currentCashResult = (TextView) findViewById(R.id.intro_current_cash_result);

        loginSimLayout = (RelativeLayout) findViewById(R.id.intro_sim_login_layout);

        // Sizes the welcome image to the full screen width with a fixed 205:720 aspect; for a 1080
        // px wide screen the height is 1080*205/720 = 307 px after integer division.
        final DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displaymetrics);
        ImageView welcomeImage = (ImageView) findViewById(R.id.intro_welcome_image);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) welcomeImage.getLayoutParams();
        layoutParams.width = displaymetrics.widthPixels;
        layoutParams.height = displaymetrics.widthPixels * 205 / 720;
        welcomeImage.setLayoutParams(layoutParams);

        termsText = (TextView) findViewById(R.id.intro_terms_text);
        String termsTitle = getString(R.string.common_txt_terms);
        String boldString = getString(R.string.terms_and_policy_word);
        SpannableString spannable = new SpannableString(termsTitle);
        // The policy word must occur inside the terms string, because indexOf returns -1 when it
        // is absent and the underline range would then be invalid.
        int boldIndex = termsTitle.indexOf(boldString);
        spannable.setSpan(new UnderlineSpan(), boldIndex, boldIndex + boldString.length(), 0);
        termsText.setText(spannable);
        termsText.setOnClickListener(this);

        // Any value on this topic sets the flag to true, even a false payload, and errors and
        // completion are ignored.
        changedUserKeySubscription = RxBus.getInstance().observe("changed_user_keys", Boolean.class);
        changedUserKeySubscription.subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean changedUserKey) {
                        LoginActivity.this.changedUserKey = true;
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

        networkStatusSubscription = RxBus.getInstance().observe("network_status_change", Boolean.class);
        networkStatusSubscription.subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isConnected) {
                        // Any status event, whatever its payload, is handled as if the network
                        // were available, which can rerun the login check.
                        LoginActivity.this.updateNetworkStatus(true);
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

        boolean logOut = getIntent().getBooleanExtra("log_out", false);
        KLog.v("logOut : " + logOut);
        // A logout clears local data before the login check, although a session that
        // AppUtils.getSession still returns is rebuilt into a user row in setupToolbar.
        if (logOut) {
            DatabaseManager.getInstance().clear();
        }

        // Defaults apply when the tracker lacks a key: screen-off is false and the lock screen is
        // active, so the service check below runs.
        boolean isScreenOff = false;
        boolean isLockScreenActive = true;

        ActivityTracker activityTracker = new ActivityTracker(App.getAppContext());
        try {
            // If the first key is missing, the exception skips the second read as well, so the
            // active flag keeps its default of true.
            isScreenOff = !activityTracker.getBoolean(ActivityTracker.KEY_LOCK_SCREEN_ALLOW);
            isLockScreenActive = activityTracker.getBoolean(ActivityTracker.KEY_LOCK_SCREEN_ACTIVE);
        } catch (ItemNotFoundException exception) {
            // 값이 없으면 기본값 유지
        }

        KLog.v("LockScreen Process", "LockScreen screen_off : " + isScreenOff);
        // The screen service is restarted only when the lock screen is both allowed and active and
        // the service is not already running.
        if (!isScreenOff && isLockScreenActive) {
            boolean isScreenServiceRunning = AppUtils.isServiceRunning(App.getAppContext(), "com.garnevio.cashtree.lockscreen.ScreenService");
            if (!isScreenServiceRunning) {
                KLog.v("LockScreen Process", "ScreenService rebooted " + 0);
                App.getInstance().restartScreenService();
            }
            KLog.v("LockScreen Process", "LockScreen isServiceRunning : " + isScreenServiceRunning);
        }

        // The metrics are stored in a static field on AppUtils, so other code reading
        // AppUtils.displayMetrics sees values captured on this screen.
        AppUtils.displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(AppUtils.displayMetrics);

        this.presenter = new LoginPresenter(this);

        // Push and share extras are copied into PrefsStore on every launch; an absent extra is
        // stored as the null that getStringExtra returns.
        PrefsStore.put("t_type", getIntent().getStringExtra("t_type"));
        PrefsStore.put("t_alert", getIntent().getStringExtra("t_alert"));
        PrefsStore.put("t_url", getIntent().getStringExtra("t_url"));
        PrefsStore.put("t_brwsr", getIntent().getStringExtra("t_brwsr"));
        PrefsStore.put("fb_viral", getIntent().getStringExtra("fb_viral"));
        PrefsStore.put("fb_msg", getIntent().getStringExtra("fb_msg"));
        PrefsStore.put("aid", getIntent().getStringExtra("aid"));

        // This call comes last because its callbacks use the views found above and the presenter
        // created just before.
        fetchOptions();
    }

    @Override
    public void showLoading() {
        loadingView.start();
    }

    @Override
    public void hideLoading() {
        loadingView.stop();
    }

    /**
     * Only successful responses are handled here: the two codes in the existing comment open the
     * Google account screen, and every other code just records an analytics event labelled by
     * whether a gpid exists.
     */
    @Override
    public void onLoginResult(HttpResponse response, boolean isSuccess, boolean hasGpid) {

        if (isSuccess) {
            // 402007, 402008: Google 계정 선택 화면으로 이동
            if (response.getCode() != 402008 && response.getCode() != 402007) {
                if(getApplicationContext() != null)
                    ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                            .setCategory("Login")
                            .setAction("LoginButton")
                            .setLabel(hasGpid ? "OldUser - gpid O" : "NewUser")
                            .setValue(0L)
                            .build());
            } else {
                // The SIM passed on is whichever card was showing when the tap started the login.
                openGoogleAccount(response, selectedSim);
                if(getApplicationContext() != null)
                    ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders
                            .EventBuilder()
                            .setCategory("Login")
                            .setAction("LoginButton")
                            .setLabel("OldUser - gpid X")
                            .build());
            }
        }
    }

    /**
     * Builds the SIM pager and its indicator once; showSimList calls it only while the adapter is
     * still null.
     */
    private void hideStatusViewBelowKitKat() {
        simPagerAdapter = new SimCardPagerAdapter(this, getSupportFragmentManager());

        simPager = (ViewPager) findViewById(R.id.intro_sim_pager);
        simPager.setVisibility(View.VISIBLE);
        simPager.addOnPageChangeListener(pageChangeListener);
        simPager.setOnTouchListener(this.touchListener);
        // The adapter doubles as the page transformer, so it controls how neighbouring cards are
        // drawn as the pager scrolls.
        simPager.setPageTransformer(false, this.simPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so the adapter's pages
        // are not torn down while swiping.
        simPager.setOffscreenPageLimit(3);

        pageIndicator = (PageIndicatorView) findViewById(R.id.intro_pager_indicator);
        pageIndicator.setSelectedColor(ColorUtils.getColor(this, R.color.material_grey_8080));
        pageIndicator.setUnselectedColor(Color.parseColor("#E1E6EB"));
        pageIndicator.setRadius(3);
    }

    //저장된 로그인 정보를 확인하고, 없으면 SIM 선택 화면을 보여줌
    public void setupToolbar() {
        // From here on, updateNetworkStatus may call this method again while the SIM list is still
        // empty.
        loggedInCheckStarted = true;

        AppUtils.setLoggedIn(this, true);
        KLog.v("Login Process", "================= checkLoggedIn ================");
        UserSettings currentUser = DatabaseManager.getInstance().getCurrentUser();
        // Rebuilds the database row from the session when the row is missing but a session exists,
        // so a user who still holds a session skips SIM selection.
        if(currentUser == null && !TextUtils.isEmpty(AppUtils.getSession(this))) {
            UserSettings currentUser2 = DatabaseManager.getInstance().createUser(true);
            currentUser2.setSession(AppUtils.getSession(this));
            currentUser2.setLoggedIn(true);
            DatabaseManager.getInstance().saveUser(currentUser2);
            currentUser = DatabaseManager.getInstance().getCurrentUser();
        }

        KLog.v("Login Process", "Login data : " + currentUser);
        if (currentUser != null && currentUser.isLoggedIn()) {
            KLog.v("Login Process", "==============  Already logged in ");
            KLog.v("StaticGroup.session : " + AppUtils.getSession(this));
            AppUtils.setLoginState(this);
            AppUtils.setRegisteredState(this);

            // For a user who is already logged in, the splash layout is never swapped for the SIM
            // layout, because this navigation finishes the activity.
            subscribeFinishEvent();
        } else {
            KLog.v("Login Process", "==============  Not logged in ");
            loginComplete = false;
            splashLayout.setVisibility(View.GONE);
            loginSimLayout.setVisibility(View.VISIBLE);

            // Not logged in: the splash is replaced by the SIM layout before the card list is
            // loaded.
            setupAppBarListener();
        }
    }

    /**
     * Reloads the SIM cards: with device serials the presenter receives them, and otherwise a
     * single default SimAccountData card is shown straight away.
     */
    private void setupAppBarListener() {
        // The SIM store is cleared first, so a reload started from a rejected card begins without
        // earlier data.
        SimCardStore.clear();
        List<String> simSerialList = AppUtils.getSimSerials(this);
        if (simSerialList != null && simSerialList.size() != 0) {
            KLog.v("localSimList2");
            ((LoginPresenter2) presenter).sendSimSerials(simSerialList);
        } else {
            List<SimAccountData> simAccountDataList = new ArrayList<>();
            simAccountDataList.add(new SimAccountData());
            SimList simList = new SimList();
            simList.simInfoList = simAccountDataList;

            showSimList(simList);
        }
    }

    /**
     * Fills the pager from the given list, sets a negative page margin so neighbouring cards show
     * at the edges, and selects the first card's description.
     */
    @Override
    public void showSimList(SimList simList) {
        // The pager views are created lazily on the first list; later calls only swap the accounts
        // and reattach the adapter.
        if (this.simPagerAdapter == null) {
            hideStatusViewBelowKitKat();
        }

        simInfoList = simList.simInfoList;
        this.simPagerAdapter.setAccounts(simList.simInfoList);
        this.simPager.setAdapter(this.simPagerAdapter);
        this.pageIndicator.setViewPager(this.simPager);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int pagerWidthPx = (int) getResources().getDimension(R.dimen.sim_card_width);
        // Margin from screen and card widths: for widthPixels 1080 and a 600 px card, (2160 - 420
        // - 600) / 4 * 1.4 = 399, so the margin set is -399 and the cards overlap.
        int pageMarginPx = (int) ((metrics.widthPixels * 2 - pagerWidthPx * 0.7f - pagerWidthPx) / 4.0f * 1.4f);
        KLog.v("pagerWidthPx : " + pagerWidthPx + " / " + metrics.widthPixels + " / " + pageMarginPx);
        this.simPager.setPageMargin(-pageMarginPx);

        // The description is forced to page 0 because setting a new adapter does not fire
        // onPageSelected for the first page.
        if (simInfoList != null && simInfoList.size() > 0) {
            showSimDescription(0);

            // The dot indicator is shown only when there is more than one card to swipe between.
            if (simInfoList.size() > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
            } else {
                pageIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swiping to a page updates selectedSim and the description text through showSimDescription.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            KLog.v("Intro", "Intro Sim Selected : " + position);
            showSimDescription(position);
        }
    };

    /**
     * Opens MainActivity with CLEAR_TOP and SINGLE_TOP, carries the lock-release and changed-key
     * flags over as extras, and finishes this screen.
     */
    private void subscribeFinishEvent() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (getIntent().getBooleanExtra("lock_release_push", false)) {
            intent.putExtra("lock_release_push", true);
        }
        if(changedUserKey) {
            intent.putExtra("changed_user_key", true);
        }
        startActivity(intent);

        finish();
    }

    /**
     * Unsubscribes both bus topics so the callbacks no longer reach this activity once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (changedUserKeySubscription != null) {
            RxBus.getInstance().unsubscribe("changed_user_keys", changedUserKeySubscription);
        }
        if (networkStatusSubscription != null) {
            RxBus.getInstance().unsubscribe("network_status_change", networkStatusSubscription);
        }
    }

    /**
     * Makes the card at position the selected one and sets the description colour, visibility and
     * text for its SIM state; an out-of-range or null entry changes nothing.
     */
    private void showSimDescription(int position) {
        if (this.simInfoList != null
                && this.simInfoList.size() > 0
                && this.simInfoList.size() > position
                && this.simInfoList.get(position) != null) {
            TextView simDesc = (TextView) findViewById(R.id.intro_sim_description);

            selectedSim = simInfoList.get(position);
            switch (selectedSim.getSimState()) {
                case Normal:
                    // Normal cards already joined show a login prompt, while new ones get the join
                    // text but keep the view hidden.
                    if (selectedSim.isAlreadyJoin) {
                        simDesc.setTextColor(ColorUtils.getColor(this, R.color.tertiary_dark));
                        simDesc.setVisibility(View.VISIBLE);
                        simDesc.setText(R.string.common_txt_login_start);
                    } else {
                        simDesc.setTextColor(ColorUtils.getColor(this, R.color.tertiary_dark));
                        simDesc.setVisibility(View.GONE);
                        simDesc.setText(R.string.common_txt_join_start);
                    }
                    break;
                case Not_Allowed_Operator: {
                    simDesc.setTextColor(ColorUtils.getColor(this, R.color.point_color));
                    simDesc.setVisibility(View.VISIBLE);
                    simDesc.setText(R.string.intro_sim_desc_03);
                    if(getApplicationContext() != null)
                        ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Login").setAction("ErrorNewUser_OperatorSorry").build());
                    break;
                }
                case Not_Allowed_Country: {
                    simDesc.setTextColor(ColorUtils.getColor(this, R.color.point_color));
                    simDesc.setVisibility(View.VISIBLE);
                    simDesc.setText(R.string.intro_sim_desc_02);
                    if(getApplicationContext() != null)
                        ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Login").setAction("ErrorNewUser_OnlyIndonesia").build());
                    break;
                }
                case No_Sim_Card: {
                    simDesc.setTextColor(ColorUtils.getColor(this, R.color.point_color));
                    simDesc.setVisibility(View.VISIBLE);
                    simDesc.setText(R.string.intro_sim_desc_01);
                    if(getApplicationContext() != null)
                        ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Login").setAction("LoginButton").setLabel("NoSim").build());
                    break;
                }

            }
        }
    }

    /**
     * Logs in with the card only when a network is reported; otherwise it refreshes the network
     * status, which may rerun the login check if no cards are loaded.
     */
    private void startSimLogin(final SimAccountData simAccount) {
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            showLoading();
            presenter.loginWithSim(simAccount);
        } else {
            updateNetworkStatus(true);
        }
    }

    /**
     * Stores a fresh session: it clears local data when the SIM serial differs from the saved one,
     * saves a new logged-in user, mirrors the lock-screen flag into ActivityTracker, and moves to
     * MainActivity.
     */
    @Override
    public void onLoginSuccess(Login login) {
        // A missing login or empty session returns silently, leaving loginComplete false so the
        // cards still accept taps.
        if (login == null
                || login.sessionInfo == null
                || TextUtils.isEmpty(login.sessionInfo.session)) {
            return;
        }

        //Custom Actions when logged in successfully
        this.loginComplete = true;
        KLog.v("isLoginComplete ses : " + login.sessionInfo.session);
        String lastUserSimSerial = PrefsStore.contains("current_sim_serial") ? PrefsStore.getString("current_sim_serial") : "";
        String currentSimSerial = (login.sessionInfo != null ? login.sessionInfo.simSerial : "");

        // Local data is cleared only when a serial was saved before and differs; for example,
        // saved "A" and current "B" clears it, while an empty saved value keeps it.
        if (lastUserSimSerial.length() > 0 && !lastUserSimSerial.equals(currentSimSerial)) {
            KLog.v("====================== Local Data Deleted ======================");
            DatabaseManager.getInstance().clear();
        }

        KLog.v("Login Database insertOrUpdate Item......");

        UserSettings createdUser = DatabaseManager.getInstance().createUser(true);
        createdUser.setLoggedIn(true);
        createdUser.setSession(login.sessionInfo.session);
        createdUser.setLockScreenAllow(login.userInfo.isLockScreenAllow);
        createdUser.setPushAllow(login.userInfo.isPushAllow);

        DatabaseManager.getInstance().saveUser(createdUser);


        ActivityTracker activityTracker = new ActivityTracker(this);
        // initViews reads this key on the next launch to decide whether the lock-screen service
        // has to be restarted.
        activityTracker.put(ActivityTracker.KEY_LOCK_SCREEN_ALLOW, login.userInfo.isLockScreenAllow);

        AppUtils.setLoginState(this);
        // The registered state is set only for registered sessions, while the login state is set
        // for every session.
        if (login.sessionInfo.isRegistered) {
            AppUtils.setRegisteredState(this);
        }

        subscribeFinishEvent();
    }

    /**
     * Taps on rejected or missing-SIM cards reload the SIM list, and taps on a normal card start
     * the login.
     */
    private void onSimSelectedTapped() {
        if (selectedSim == null) return;

        switch (selectedSim.getSimState()) {
            case No_Sim_Card:
            case Not_Allowed_Country:
            case Not_Allowed_Operator: {
                setupAppBarListener();
                break;
            }
            case Normal: {
                startSimLogin(selectedSim);
                break;
            }
        }
    }

    /**
     * Only the terms text is handled: it opens the in-app web view on the "faq" module.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.intro_terms_text: {
                Intent intent = new Intent(getApplicationContext(), IntraWebViewActivity.class);
                intent.putExtra("moduleName", "faq");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Starts the Google account screen with the response code, the "accounts" list as JSON when
     * the result contains one, and the SIM as JSON.
     */
    private void openGoogleAccount(HttpResponse response,
                                   SimAccountData simAccountData) {
        Intent intent = new Intent(this, GoogleAccountActivity.class);
        intent.putExtra("google_account_status", response.getCode());
        if (response.getResult() != null) {
            // The result is expected to be a map whose "accounts" entry is an ArrayList of
            // strings, because both casts are unchecked.
            Map<String, Object> result = (Map<String, Object>) response.getResult();
            if (result.get("accounts") != null) {
                ArrayList<String> accountList = (ArrayList<String>) result.get("accounts");
                intent.putExtra("account_list", JsonUtils.toJson(accountList));
            }
        }

        intent.putExtra("sim_info", JsonUtils.toJson(simAccountData));
        startActivity(intent);
    }

    /**
     * Treats a touch as a tap when finger-up lands within 50 px of finger-down on both axes, since
     * the pager uses touch rather than click handling.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        private float downX;
        private float downY;
        private int slop = 50;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // After login completes, every touch is consumed, which also stops the pager from
            // swiping.
            if (loginComplete) return true;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = event.getX();
                    this.downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // The bounds are strict: down at (100, 200) and up at (140, 230) is a tap,
                    // while up at (150, 200) is not, because 100 + 50 > 150 fails.
                    boolean closeX = this.downX + ((float) this.slop) > event.getX() && this.downX - ((float) this.slop) < event.getX();
                    boolean closeY = this.downY + ((float) this.slop) > event.getY() && this.downY - ((float) this.slop) < event.getY();
                    if (closeX && closeY && !loginComplete && !ClickGuard.isFastClick()) {
                        KLog.v("Intro", "Intro Sim OnTouchListener : " + selectedSim.serialNumber);
                        onSimSelectedTapped();
                        break;
                    }
                    break;
            }
            // Returning false lets the ViewPager still handle swipes after a tap has been
            // detected.
            return false;
        }
    };

    /**
     * Requests the option data and handles it on the main thread; both the error path and any
     * response that needs no update prompt end in setupToolbar.
     */
    private void fetchOptions() {
        ApiClient.getApi(1).getOptions().observeOn(RxSchedulers.mainThread()).subscribe(new rx.Subscriber<OptionResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                setupToolbar();
            }

            @Override
            public void onNext(OptionResponse response) {
                handleOptionResponse(response);
            }

            public void handleOptionResponse(OptionResponse response) {
                KLog.v("OptionResponse : " + JsonUtils.toJson(response));
                if (response != null) {
                    String currentCash = "";
                    ActivityTracker activityTracker = new ActivityTracker(LoginActivity.this);
                    // The full response is cached as JSON in ActivityTracker before any field is
                    // checked.
                    activityTracker.put(ActivityTracker.KEY_OPTION_RESPONSE, JsonUtils.toJson(response));

                    if (!(response.linkVersion == null)) {
                        AppUtils.linkVersion = response.linkVersion;
                    }

                    if (!(response.userCash == null)) {
                        // The formatted cash text is shown only on the forced-update screen, while
                        // both amounts are stored as strings in PrefsStore.
                        currentCash = "Rp " + AppUtils.formatCash(response.userCash.total, true);
                        PrefsStore.put("user_cash_total_amount", "" + response.userCash.total);
                        PrefsStore.put("earn_cash_today_amount", "" + response.userCash.earnToday);
                    }

                    if (!(response.extra == null)) {
                        String currentVersion = AppUtils.currentVersion;
                        String latestVersion = response.extra.version;
                        String minimumVersion = response.extra.minimumVersion;

                        // Version handling runs only when both the latest and the minimum version
                        // are non-empty.
                        if (!(TextUtils.isEmpty(latestVersion) || TextUtils.isEmpty(minimumVersion))) {
                            AppUtils.latestVersion = latestVersion;
                            activityTracker.put(ActivityTracker.KEY_LATEST_VERSION, latestVersion);

                            // Versions are compared as plain strings in lexicographic order, and a
                            // null current version skips all update handling.
                            if (currentVersion != null && latestVersion.compareTo(currentVersion) > 0) {
                                String popupVersion = null;
                                try {
                                    // A missing popup key leaves popupVersion null, which counts
                                    // as the latest version never having been shown.
                                    popupVersion = activityTracker.getString(ActivityTracker.KEY_POPUP_VERSION);
                                } catch (ItemNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // A minimum version above the installed one shows the
                                // forced-update screen instead of the login flow.
                                if (minimumVersion.compareTo(currentVersion) > 0) {    //강제 업데이트
                                    View forceUpdateLayout = findViewById(R.id.intro_force_update_layout);
                                    ImageView forceUpdateImage = (ImageView) findViewById(R.id.intro_force_update_image);
                                    // The icon is loaded as a bitmap with disk caching turned off,
                                    // so it is fetched again each time.
                                    Glide
                                            .with(LoginActivity.this)
                                            .asBitmap()
                                            .load("http://cdn.rewards.example/static/img/webapp/app/ico_force_update.webp")
                                            .format(DecodeFormat.PREFER_ARGB_8888)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .into(forceUpdateImage);

                                    TextView currentNewVersion = (TextView) findViewById(R.id.intro_current_new_version_result);
                                    TextView currentMyVersion = (TextView) findViewById(R.id.intro_current_my_version_result);

                                    if (!TextUtils.isEmpty(currentCash)) {
                                        currentCashResult.setText(currentCash);
                                        currentCashLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        currentCashLayout.setVisibility(View.GONE);
                                    }

                                    currentNewVersion.setText(latestVersion);
                                    currentMyVersion.setText(currentVersion);

                                    LinearLayout updateButton = (LinearLayout) findViewById(R.id.intro_update_button);
                                    updateButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!ClickGuard.isFastClick()) {
                                                AppUtils.openPlayStore(LoginActivity.this);
                                            }
                                        }
                                    });

                                    updateTimerText = (TextView) findViewById(R.id.intro_update_timer_text);
                                    // The countdown starts before the layout is made visible, and
                                    // when it runs out it opens the store on its own.
                                    startCountdown();

                                    forceUpdateLayout.setVisibility(View.VISIBLE);
                                    if(getApplicationContext() != null)
                                        ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Update").setAction("Forced").build());
                                    // Returning here skips setupToolbar, so the login screen never
                                    // appears behind the forced update.
                                    return;
                                } else if (popupVersion == null
                                        || latestVersion.compareTo(popupVersion) > 0) {  //최신 업데이트 버전
                                    // The stored value is the earliest time the next popup may
                                    // show, with 0 when none was stored, so the first newer
                                    // version always qualifies.
                                    long lastVersionRequestDate = activityTracker.getLong(ActivityTracker.KEY_LAST_VERSION_REQUEST, 0L);
                                    Date currentTime = new Date();
                                    KLog.v("LastVersionRequestDate : " + lastVersionRequestDate + " / " + currentTime.getTime());
                                    if (lastVersionRequestDate < currentTime.getTime()) {
                                        // This records now plus one day: shown at time T, the
                                        // dialog is suppressed until T + 86,400,000 ms, and the
                                        // shown version is recorded as well.
                                        Date nextDate = new Date(currentTime.getTime() + TimeUnit.DAYS.toMillis(1));
                                        activityTracker.put(ActivityTracker.KEY_LAST_VERSION_REQUEST, nextDate.getTime());
                                        activityTracker.put(ActivityTracker.KEY_POPUP_VERSION, latestVersion);
                                        if(getApplicationContext() != null)
                                            ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Update").setAction("Popup").build());
                                        showUpdateDialog();
                                        // The dialog's buttons take over from here; its later
                                        // button continues with setupToolbar.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached for a null response, missing extra data, no newer version, a version
                // already shown, or a request inside the one-day window.
                setupToolbar();
            }
        });
    }

    /**
     * Counts down from 5 with one tick per second after a one-second delay: the ticks show 5, 4,
     * 3, 2, 1, 0, and on the sixth tick it opens the store and finishes.
     */
    private void startCountdown() {
        countdownSeconds = 5;

        // The subscription is not stored anywhere; only the exception thrown in the tick stops the
        // interval.
        Observable.interval(1000, 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object aLong) {
                String countdownSecondsText = "" + countdownSeconds;
                updateTimerText.setText(String.format(getString(R.string.move_to_google_play_in_VAL_sec), new Object[]{countdownSecondsText}));
                // The text for 0 is set before this check, so the user sees 0 just as the store
                // opens.
                if (countdownSeconds <= 0) {
                    AppUtils.openPlayStore(LoginActivity.this);
                    finish();
                    // ends the interval through the error callback
                    throw new NullPointerException();
                }
                countdownSeconds--;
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
    }

    /**
     * Shows the optional update dialog unless the activity is finishing: the update button opens
     * the store and finishes, and the later button continues to the login check.
     */
    private void showUpdateDialog() {
        if (!(LoginActivity.this.isFinishing())) {
            new MaterialDialog.Builder(LoginActivity.this)
                    .title(getString(R.string.update_is_required))
                    .content(getString(R.string.update_to_latest_version_and_get_more))
                    .positiveText(R.string.intro_update_go)
                    .negativeText(R.string.intro_update_later)
                    .negativeColor(ColorUtils.getColor(LoginActivity.this, R.color.material_black_5555))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            AppUtils.openPlayStore(LoginActivity.this);
                            finish();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            setupToolbar();
                        }
                    }).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen can rerun the login check when the
        // card list is still empty.
        updateNetworkStatus(true);
        int code = getIntent().getIntExtra("code", 0);
        KLog.v("onResume code : " + code);
        // Only code 401009 is handled: it records an analytics event and opens the blocked-user
        // screen.
        if (code > 0) {
            switch (code) {
                case 401009: {
                    KLog.v("BlockMemberActivity...");
                    if(getApplicationContext() != null)
                        ((App) getApplicationContext()).getTracker(App.TrackerId.APP_TRACKER).send(new HitBuilders.EventBuilder()
                                .setCategory("Login")
                                .setAction("ErrorBlock")
                                .build());
                    Intent intent = new Intent(this, BlockUserActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
                }
            }
        }

        // 같은 code가 다시 처리되지 않도록 제거
        getIntent().putExtra("code", 0);
        getIntent().removeExtra("code");
    }

    /**
     * After the base handling, reruns the login check only if it has already run once and no SIM
     * cards are loaded yet.
     */
    @Override
    public void updateNetworkStatus(boolean isNetworkAvailable) {
        super.updateNetworkStatus(isNetworkAvailable);

        if(this.loggedInCheckStarted) {
            // Once showSimList has loaded at least one card, network changes no longer repeat the
            // check.
            if(simInfoList == null || simInfoList.size() == 0) {
                KLog.v("checkNetworkStatus");
                setupToolbar();
            }
        }
    }
}
