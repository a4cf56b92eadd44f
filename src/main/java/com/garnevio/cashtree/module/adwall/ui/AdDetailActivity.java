/*
 * Shows the detail screen for one ad item, passed as JSON in the intent, and drives the
 * participation flow from a single action button. For a CPM item, onCreate opens the target link
 * at once and finishes. Otherwise initViews binds the views and calls hideStatusViewBelowKitKat,
 * which rebuilds AdActionSteps from the stored participation record and the installed-app check,
 * then relabels the button and redraws the step panel. That refresh reruns on onResume, on each
 * "changed_part_status" bus event and after presenter responses. Taps go to the presenter or open
 * the app or link, and onAdResponse routes start responses to a video player or link and reward
 * responses to a delayed app launch.
 */
package com.garnevio.cashtree.module.adwall.ui;

import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyachi.stepview.HorizontalStepView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.nispok.snackbar.Snackbar;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.AdActionStep;
import com.garnevio.cashtree.bean.AdActionSteps;
import com.garnevio.cashtree.bean.AdItem;
import com.garnevio.cashtree.bean.AdPartStatus;
import com.garnevio.cashtree.bean.AdPartStatusCode;
import com.garnevio.cashtree.bean.ReleaseReward;
import com.garnevio.cashtree.bean.response.AdRewardResponse;
import com.garnevio.cashtree.bean.response.AdStartResponse;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.AdItem2;
import com.garnevio.cashtree.database.AdPartStatusStore;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.database.UserSettings;
import com.garnevio.cashtree.module.adwall.presenter.AdDetailPresenter;
import com.garnevio.cashtree.module.adwall.presenter.AdDetailPresenterImpl;
import com.garnevio.cashtree.module.adwall.view.AdDetailView;
import com.garnevio.cashtree.module.lockscreen.ui.BlankActivity;
import com.garnevio.cashtree.module.main.ui.MainActivity;
import com.garnevio.cashtree.module.receiver.LocalNotificationReceiver;
import com.garnevio.cashtree.module.webview.ui.IntraWebViewActivity;
import com.garnevio.cashtree.prefs.PreferenceUtils;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ClickGuard;
import com.garnevio.cashtree.util.ColorUtils;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.util.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The inherited presenter field is assigned at the end of initViews, so presenter calls are valid
 * only after that point.
 */
@ActivityLayout(layoutResId = R.layout.activity_ad_detail, navIconResId = R.drawable.ic_menu_back_white)
public class AdDetailActivity extends BaseActivity<AdDetailPresenter> implements AdDetailView {
    /**
     * Stored participation row for adItem.id, reloaded on every refresh; null when no row exists,
     * which setupAppBarListener turns into status 0.
     */
    private AdItem2 adRecord;
    /**
     * Built from adItem, the stored status and the install check; stays null until the first
     * refresh with a non-null adItem, so subscribeFinishEvent guards it.
     */
    private AdActionSteps actionSteps;
    /**
     * Parsed from the "adItem" extra; stays null when that extra is missing or empty, and then the
     * refresh, the toolbar setup and the button wiring all do nothing.
     */
    private AdItem adItem;
    /**
     * Title and description come from their own extras rather than from adItem, and stay null when
     * absent or empty.
     */
    private String adItemTitle;
    private String adItemDesc;
    /**
     * True only when the intent carries "viaMain" as true; it picks the browser path for plain web
     * links, whether MainActivity is started for link pages, and whether finish reports a result.
     */
    private boolean viaMain;
    /**
     * Set once the user acts on the ad; together with viaMain being false it makes finish set
     * RESULT_OK and makes onUserLeaveHint close the screen.
     */
    private boolean participated;

    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView fullImage;
    private ImageView iconImage;
    private TextView titleText;
    private TextView typeText;
    private TextView viewCountText;
    private TextView descriptionText;
    private LinearLayout actionButtonLayout;
    private ImageView actionButtonImage;
    private TextView actionButtonText;

    /**
     * Kept so onDestroy can unregister the same Observable under the same bus key.
     */
    private Observable partStatusSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        KLog.v("AdDetailActivity onCreate1");

        // FLAG_SHOW_WHEN_LOCKED and FLAG_DISMISS_KEYGUARD let this screen appear over the lock
        // screen; requestWindowFeature is only valid before a content view is set.
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Without the extra, viaMain keeps its default false.
        if (getIntent().hasExtra("viaMain")) {
            viaMain = getIntent().getBooleanExtra("viaMain", false);
        }

        // JSON is parsed only when the extra is a non-empty string, so adItem can stay null.
        if (getIntent().hasExtra("adItem") && !TextUtils.isEmpty(getIntent().getStringExtra("adItem"))) {
            adItem = (AdItem) JsonUtils.fromJson(getIntent().getStringExtra("adItem"), AdItem.class);
        }

        if (getIntent().hasExtra("adItemTitle") && !TextUtils.isEmpty(getIntent().getStringExtra("adItemTitle"))) {
            adItemTitle = getIntent().getStringExtra("adItemTitle");
        }

        if (getIntent().hasExtra("adItemDesc") && !TextUtils.isEmpty(getIntent().getStringExtra("adItemDesc"))) {
            adItemDesc = getIntent().getStringExtra("adItemDesc");
        }

        // CPM items skip the detail UI: the link opens immediately and finish is called, which
        // with viaMain false sets RESULT_OK because participated is already true. finish does not
        // return from onCreate, so the rest of onCreate still runs.
        if (adItem != null && adItem.isCPM()) {
            participated = true;
            String core;
            // The deep link is used only when browserType equals "a" ignoring case and deepLinkUrl
            // is non-empty; otherwise the click URL is built from the ad id.
            boolean sendIntentToBrowser = adItem.browserType.equalsIgnoreCase("a") && !TextUtils.isEmpty(adItem.deepLinkUrl);
            if (sendIntentToBrowser) {
                core = adItem.deepLinkUrl;
            } else {
                core = AppUtils.getAdClickUrl(adItem.id);
            }
            pushActivity(core);
            finish();
        }

        super.onCreate(savedInstanceState);
        KLog.v("AdDetailActivity onCreate2");

        // Each "changed_part_status" event reruns the full refresh; the event payload itself is
        // not read, and the empty error and completion handlers swallow bus errors.
        partStatusSubscription = RxBus.getInstance().register("changed_part_status", AdPartStatus.class);
        partStatusSubscription.subscribe(new Action1<AdPartStatus>() {
            @Override
            public void call(AdPartStatus adPartStatus) {
                hideStatusViewBelowKitKat();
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

        // A "CampaignLanding" screen view is sent to the app tracker once per onCreate.
        if (getApplicationContext() != null) {
            App aApp = (App) getApplicationContext();
            Tracker mTracker = aApp.getTracker(App.TrackerId.APP_TRACKER);
            mTracker.setScreenName("CampaignLanding");
            // send screen view
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void initViews() {
        KLog.v("AdDetailActivity initView");
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        collapsingToolbar.setContentScrimColor(Color.parseColor("#555555"));
        fullImage = (ImageView) findViewById(R.id.ad_detail_full_image);
        iconImage = (ImageView) findViewById(R.id.ad_detail_icon_image);
        titleText = (TextView) findViewById(R.id.ad_detail_title_text);
        typeText = (TextView) findViewById(R.id.ad_detail_type_text);
        viewCountText = (TextView) findViewById(R.id.ad_detail_view_count_text);
        descriptionText = (TextView) findViewById(R.id.ad_detail_description);
        actionButtonLayout = (LinearLayout) findViewById(R.id.ad_detail_action_button_layout);
        actionButtonImage = (ImageView) findViewById(R.id.ad_detail_action_button_image);
        actionButtonText = (TextView) findViewById(R.id.ad_detail_action_button_text);

        // The help link opens IntraWebViewActivity on the "faq/email" module, full size, flagged
        // viaMain.
        findViewById(R.id.ad_detail_participate_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdDetailActivity.this, IntraWebViewActivity.class);
                intent.putExtra("moduleName", "faq/email");
                intent.putExtra("fullsize", true);
                intent.putExtra("viaMain", true);
                startActivity(intent);
            }
        });

        TextView helpText = (TextView) findViewById(R.id.ad_detail_participate_help_text);
        SpannableString whySpan = new SpannableString(getString(R.string.ask_via_email));
        // The underline spans the whole help string, from index 0 to its length.
        whySpan.setSpan(new UnderlineSpan(), 0, getString(R.string.ask_via_email).length(), 0);
        helpText.setText(whySpan);
        // The first refresh runs before the presenter exists; that works because the refresh only
        // installs a click listener that reaches the presenter later, on tap.
        hideStatusViewBelowKitKat();

        presenter = new AdDetailPresenterImpl(this);
    }

    /**
     * Rebuilds participation state for adItem and refreshes the title, the action button and the
     * step panel; it does nothing when adItem is null. Each call installs a new click listener, so
     * taps always act on the latest actionSteps.
     */
    private void hideStatusViewBelowKitKat() {
        if (adItem != null) {
            AdPartStatusStore adPartStatusStore = AdPartStatusStore.getInstance();
            // Looked up by ad id on every call so status changes made elsewhere are picked up.
            adRecord = adPartStatusStore.findByAdId(adItem.id);

            KLog.v("tableAdItem : " + adItem.id + " / " + adRecord);

            // With no stored record the AdPartStatus keeps its defaults; otherwise the numeric
            // status is copied as a string along with the install and completion times.
            AdPartStatus adPartStatus = new AdPartStatus();
            if (adRecord != null) {
                adPartStatus.status = adRecord.getStatus() + "";
                adPartStatus.installedTime = adRecord.getInstalledTime();
                adPartStatus.completedTime = adRecord.getCompletedTime();
            }
            // Whether adItem.packageName is installed feeds into the step state, so installing the
            // app changes the button on the next refresh.
            actionSteps = new AdActionSteps(adItem, adPartStatus, AppUtils.isAppInstalled(this, adItem.packageName));

            if (!TextUtils.isEmpty(adItemTitle)) {
                collapsingToolbar.setTitle(adItemTitle);
            }
            actionButtonText.setText(actionSteps.buttonLabel());
            actionButtonImage.setImageDrawable(ColorUtils.getDrawable(AdDetailActivity.this, AdActionStep.getAdTypeIconImage(adItem, false)));
            actionButtonImage.setVisibility(View.VISIBLE);
            actionButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ClickGuard filters rapid repeated taps so one press does not start or claim
                    // twice.
                    if (!ClickGuard.isDoubleClick()) {
                        // Branches are tried in order: start, claim reward, open app, open link. A
                        // status equal to STATUS_NONE's code, including 0 from a missing record
                        // when that code is 0, or any CPV item, calls startAd with "C" regardless
                        // of later steps.
                        if (setupAppBarListener() == AdPartStatusCode.STATUS_NONE.codeNumber() || adItem.isCPV()) {
                            KLog.v("ActionButton 1");
                            presenter.startAd(adItem.id, "C");
                        } else if (actionSteps.rewardsReceivable()) {
                            KLog.v("ActionButton 2");
                            presenter.requestReward(adItem.id);
                        } else if (actionSteps.openApp()) {
                            KLog.v("ActionButton 3");
                            participated = true;
                            AppUtils.launchApp(AdDetailActivity.this, adItem.packageName, null);
                        } else {
                            KLog.v("ActionButton 4");
                            participated = true;
                            // Same link choice as in onCreate: deep link for browserType "a" with
                            // a non-empty deepLinkUrl, else the click URL.
                            boolean sendIntentToBrowser = adItem.browserType.equalsIgnoreCase("a") && !TextUtils.isEmpty(adItem.deepLinkUrl);
                            pushActivity((sendIntentToBrowser) ? adItem.deepLinkUrl : AppUtils.getAdClickUrl(adItem.id));
                        }
                    }
                }
            });

            // Runs on every refresh, including each onResume, whenever the steps ask for it and a
            // package name is present.
            if (actionSteps.needAppAddAPI() && !TextUtils.isEmpty(adItem.packageName)) {
                AppUtils.requestAppAdd(AdDetailActivity.this, adItem.packageName);
            }
            // The participation panel is redrawn at the end of every refresh so it matches the new
            // actionSteps.
            subscribeFinishEvent();
        }
    }

    @Override
    protected void onResume() {
        KLog.v("AdDetailActivity onResume");
        super.onResume();
        // Refreshing here reflects installs or completions made while the user was in another app.
        hideStatusViewBelowKitKat();
    }

    /**
     * Returns the stored status code, or 0 when there is no record; the click rule compares it
     * with STATUS_NONE's code.
     */
    private int setupAppBarListener() {
        return adRecord != null ? adRecord.getStatus() : 0;
    }

    private void pushActivity(String core) {
        if (!AppUtils.openDeepLink(this, core)) {
            Uri link = Uri.parse(core);
            if (core.startsWith("rewardapp://link")) {
                String page = link.getQueryParameter("page");
                popActivity(page);
            } else if (core.startsWith("rewardapp://close")) {
                finish();
            } else if (core.startsWith("rewardapp://web")) {
                AppUtils.openWebLink(this, core);
            } else if (core.startsWith("rewardapp://open.in.web")) {
                // The target comes from the "url" query parameter; the boolean passed along is
                // true only for browserType "l".
                String openLink = link.getQueryParameter("url");
                AppUtils.openInAppBrowser(AdDetailActivity.this, openLink, adItem.browserType.equalsIgnoreCase("l"), adItem.id);
            } else if (core.startsWith("http://") || core.startsWith("https://")) {
                // Web links with browserType "l" or "i" open in the in-app browser; any other
                // browserType uses the device browser.
                if (adItem.browserType.equalsIgnoreCase("l") || adItem.browserType.equalsIgnoreCase("i")) {
                    AppUtils.openInAppBrowser(AdDetailActivity.this, core, adItem.browserType.equalsIgnoreCase("l"), adItem.id);
                } else {
                    // From the main screen the device browser opens directly; otherwise the lock
                    // state decides the route.
                    if (viaMain) {
                        AppUtils.openExternalBrowser(this, core);
                    } else {
                        try {
                            KLog.v("OSWebBrowser : " + core);
                            // while the screen is locked, open the link through BlankActivity
                            if (((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode()) {
                                // While the keyguard restricts input, the static
                                // AppUtils.showLockScreen flag is cleared and BlankActivity
                                // receives the URL instead of a direct browser launch.
                                AppUtils.showLockScreen = false;
                                Intent intent = new Intent(this, BlankActivity.class);
                                intent.putExtra("url", core);
                                // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result
                                // target on to BlankActivity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                                startActivity(intent);
                            } else {
                                AppUtils.openExternalBrowser(this, core);
                            }
                        } catch (Exception e) {
                            // Failures, such as a missing keyguard service or launch error, are
                            // only printed and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the requested page in UserSettings so MainActivity can read it, then, only when not
     * opened from main, brings MainActivity forward. CLEAR_TOP with SINGLE_TOP reuses an existing
     * MainActivity and removes the activities above it. page is null when the link has no "page"
     * parameter.
     */
    private void popActivity(String page) {
        try {
            KLog.v("openLinkPage : " + page);
            UserSettings userSettings = DatabaseManager.getInstance().getUserSettings(true);
            userSettings.setLinkPage(page);
            DatabaseManager.getInstance().saveUserSettings(userSettings);
            if (!viaMain) {
                Intent mainIntent = new Intent(AdDetailActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mainIntent);
            }
        } catch (Exception e) {
            // Database or launch failures are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void setupToolbar() {
        // Header fields are filled only from non-empty values, so missing data leaves the layout
        // defaults.
        if (adItem != null) {
            if (!TextUtils.isEmpty(adItemTitle)) {
                KLog.v("mAdItem.title : " + adItemTitle);
                titleText.setText(adItemTitle);
            }
            if (!TextUtils.isEmpty(adItem.category)) {
                typeText.setText(adItem.category);
            }
            if (!TextUtils.isEmpty(adItem.impressionCount)) {
                // impressionCount must hold a decimal long; Long.parseLong throws
                // NumberFormatException for any other text.
                viewCountText.setText(AppUtils.formatCount(Long.parseLong(adItem.impressionCount), true));
            }
            if (!TextUtils.isEmpty(adItemDesc)) {
                descriptionText.setText(adItemDesc);
            }

            ActivityTracker activityTracker = new ActivityTracker(this);
            if (!TextUtils.isEmpty(adItem.fullSizeUrl)) {
                String fullSizeUrl = adItem.fullSizeUrl;
                // A URL that does not contain "http" anywhere is treated as relative and prefixed
                // with the stored image base URL: base B and path p give Bp. If that key is
                // missing, the exception is printed and the relative path is loaded as is.
                if (!adItem.fullSizeUrl.contains("http")) {
                    try {
                        fullSizeUrl = String.format("%s%s", activityTracker.getString(ActivityTracker.KEY_IMAGE_BASE_URL), adItem.fullSizeUrl);
                    } catch (net.grandcentrix.tray.core.ItemNotFoundException basicPropertyTrayException) {
                        basicPropertyTrayException.printStackTrace();
                    }
                }
                // Glide decodes as ARGB_8888 and caches both source and result on disk.
                Glide.with(this).asBitmap().load(fullSizeUrl).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).into(fullImage);
            }
            if (!TextUtils.isEmpty(adItem.iconUrl)) {
                String iconUrl = adItem.iconUrl;
                if (!adItem.iconUrl.contains("http")) {
                    try {
                        iconUrl = String.format("%s%s", activityTracker.getString(ActivityTracker.KEY_IMAGE_BASE_URL), adItem.iconUrl);
                    } catch (net.grandcentrix.tray.core.ItemNotFoundException basicPropertyTrayException) {
                        basicPropertyTrayException.printStackTrace();
                    }
                }
                // The icon follows the same relative-URL rule as the full image.
                Glide.with(this).asBitmap().load(iconUrl).format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).into(iconImage);
            }
        }
    }

    @Override
    public void onAdResponse(Serializable serializable, String message) {
        // A null payload means the request failed, and the message is shown in a short snackbar.
        if (serializable != null) {
            if (serializable instanceof AdStartResponse) {
                // A start response marks participation and refreshes the button before routing.
                participated = true;
                hideStatusViewBelowKitKat();
                String url = ((AdStartResponse) serializable).endPointUrl;
                // core is the server URL at index 1 plus redirectUrl; it is used only when
                // endPointUrl starts with "http", otherwise endPointUrl itself, such as a
                // rewardapp link, is pushed.
                String core = PreferenceUtils.getServerUrl(1) + ((AdStartResponse) serializable).redirectUrl;
                String videoUrl = ((AdStartResponse) serializable).videoUrl;
                // A non-empty videoUrl takes precedence over endPointUrl.
                if (!TextUtils.isEmpty(videoUrl)) {
                    KLog.v("isCPV : " + serializable);
                    Uri link = Uri.parse(videoUrl);
                    // The video id is the "v" query parameter of videoUrl.
                    String youtubeId = link.getQueryParameter("v");
                    boolean youtubeInstalled = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this).equals(YouTubeInitializationResult.SUCCESS);
                    // The player starts only with a non-empty id and an available YouTube service;
                    // a missing service shows a toast, and a missing id with the service present
                    // does nothing.
                    if (!TextUtils.isEmpty(youtubeId) && youtubeInstalled) {
                        Intent videoIntent = new Intent(AdDetailActivity.this, VideoPlayerActivity.class);
                        videoIntent.putExtra("youtubeId", youtubeId);
                        videoIntent.putExtra("rewardPoint", adItem.rewardPoint);
                        videoIntent.putExtra("adId", adItem.id);
                        videoIntent.putExtra("redirectDelay", ((AdStartResponse) serializable).redirectDelay);
                        videoIntent.putExtra("viaLockScreen", true);
                        startActivityForResult(videoIntent, 0);
                    } else if (!youtubeInstalled) {
                        Toast.makeText(AdDetailActivity.this, getResources().getString(R.string.alert_need_latest_youtube_app), Toast.LENGTH_LONG).show();
                    }
                } else if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http")) {
                        pushActivity(core);
                    } else {
                        pushActivity(url);
                    }
                }
            } else if (serializable instanceof AdRewardResponse) {
                // After a reward response the screen refreshes, then after 2000 ms on the main
                // thread the ad's app is launched by package name.
                hideStatusViewBelowKitKat();
                Observable
                        .timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                AppUtils.launchApp(AdDetailActivity.this, adItem.packageName, null);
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
        } else {
            showSnackbar(message, Snackbar.SnackbarDuration.LENGTH_SHORT);
        }
    }

    /**
     * Shows or hides the participation panel and fills the step bar from actionSteps. The panel is
     * hidden when adItem is null, when the display reward is empty or "0" unless CPR applies and
     * the steps are complete, or when a CPV item is complete. For example, reward "0" with
     * cprEnabled, cprReward 50 and completed steps stays visible.
     */
    private void subscribeFinishEvent() {
        LinearLayout participateContainer = (LinearLayout) findViewById(R.id.ad_detail_participate_container);

        boolean isZeroRewardPoint = adItem != null && (TextUtils.isEmpty(adItem.displayRewardPoint) || adItem.displayRewardPoint.equalsIgnoreCase("0"));
        boolean cprEnabled = adItem != null && adItem.cprEnabled && adItem.cprReward > 0;
        boolean isCompleted = actionSteps != null && actionSteps.isCompleted();
        if (adItem == null || ((isZeroRewardPoint) && !(cprEnabled && isCompleted)) || (adItem.isCPV() && isCompleted)) {
            participateContainer.setVisibility(View.GONE);
        } else {
            participateContainer.setVisibility(View.VISIBLE);

            // The step bar appears only for a non-empty steps value other than "Bonus" or "Offer",
            // compared ignoring case.
            boolean isStepView = adItem != null && !TextUtils.isEmpty(adItem.steps) && !adItem.steps.equalsIgnoreCase("Bonus") && !adItem.steps.equalsIgnoreCase("Offer");
            TextView stepViewDescription = (TextView) findViewById(R.id.ad_detail_participate_description);

            HorizontalStepView viewSteps = (HorizontalStepView) findViewById(R.id.ad_detail_participate_step_view);
            TextView stepViewTitle = (TextView) findViewById(R.id.ad_detail_participate_step_view_title);
            TextView stepViewStep = (TextView) findViewById(R.id.ad_detail_participate_step_view_description);

            if (!isStepView) {
                viewSteps.setVisibility(View.GONE);
                stepViewStep.setVisibility(View.GONE);
            } else {
                viewSteps.setVisibility(View.VISIBLE);
                stepViewStep.setVisibility(View.VISIBLE);

                KLog.v("mAdItem.steps : " + adItem.steps);

                List<com.baoyachi.stepview.bean.StepBean> stepsBeanList = new ArrayList<>();
                if (actionSteps != null) {
                    // Status text and step description are each hidden when empty, and the step
                    // title follows the description.
                    if (!TextUtils.isEmpty(actionSteps.statusLabel())) {
                        stepViewDescription.setText(actionSteps.statusLabel());
                        stepViewDescription.setVisibility(View.VISIBLE);
                    } else {
                        stepViewDescription.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(actionSteps.stepDescription())) {
                        stepViewStep.setText(actionSteps.stepDescription());
                        stepViewStep.setVisibility(View.VISIBLE);
                        stepViewTitle.setVisibility(View.VISIBLE);
                    } else {
                        stepViewStep.setVisibility(View.GONE);
                        stepViewTitle.setVisibility(View.GONE);
                    }

                    if (actionSteps.getSteps() != null && actionSteps.getSteps().size() > 0) {
                        // previousStep carries the checked state of the prior step, so checked
                        // states true, false, false give animation types 1, 0, -1.
                        boolean previousStep = false;
                        com.baoyachi.stepview.bean.StepBean stepsBean;
                        for (AdActionStep adActionStep : actionSteps.getSteps()) {
                            // checked step: 1, step right after a checked one: 0, otherwise: -1
                            int animationType = adActionStep.isChecked() ? 1 : previousStep ? 0 : -1;
                            stepsBean = new com.baoyachi.stepview.bean.StepBean(adActionStep.getLabel(), animationType);
                            previousStep = adActionStep.isChecked();
                            stepsBeanList.add(stepsBean);
                        }
                    }
                }
                // The list is empty when actionSteps is null or has no steps; the rest of the
                // chain only sets text size, colors and icons.
                viewSteps.setStepViewTexts(stepsBeanList)
                        .setTextSize(16)
                        .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.point_color))
                        .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.material_black_20))
                        .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.point_color))
                        .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.material_grey_a6))
                        .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.ico_step_completed))
                        .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.ico_step_not_yet))
                        .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.ico_step_default));
            }
        }
    }

    @Override
    public void finish() {
        KLog.v("finish");
        // Only for a screen not opened from main where the user participated: RESULT_OK is set
        // before super.finish so the caller receives it, and LocalNotificationReceiver is notified
        // when a released reward point is above 0.
        if (!viaMain && participated) {
            KLog.v("finish isViaLock isParticipated");
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            if (ReleaseReward.getReleaseRewardPoint() > 0) {
                sendBroadcast(new Intent(AdDetailActivity.this, LocalNotificationReceiver.class));
            }
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (partStatusSubscription != null) {
            // Unregisters under the same key used in onCreate so the bus stops calling into a
            // destroyed activity.
            RxBus.getInstance().unregister("changed_part_status", partStatusSubscription);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // When the user leaves for another app after participating outside the main flow, the
        // screen closes through finish, which also applies the result and broadcast rules there.
        if (!viaMain && participated) {
            KLog.v("AdDetail", "AdDetail onUserLeaveHint : finished");
            finish();
        }
        KLog.v("AdDetail", "AdDetail onUserLeaveHint");
    }

}
