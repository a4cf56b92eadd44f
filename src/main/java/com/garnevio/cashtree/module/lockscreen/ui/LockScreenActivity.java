/*
 * Runs a full-screen lock screen that shows over the keyguard and pages through ad cards, with a
 * bottom slider whose left end opens the current ad and whose right end unlocks. The presenter
 * loads the ad list and returns it through onAdListUpdated, which fills the pager adapter. Page
 * selections travel over RxBus under LOCK_PAGER_ITEM_SELECTED to a subscriber that records
 * impressions and refreshes the reward on the left icon. A touch listener on the bottom layout
 * drives the slider through swipeState and isTouching, and a one-second interval keeps the clock
 * current while the screen is on. Impressions go to AdPartStatusStore and usage events to the
 * analytics Tracker, and every exit goes through finish(), which clears
 * AppUtils.isLockScreenActive.
 */
package com.garnevio.cashtree.module.lockscreen.ui;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.base.BaseActivity;
import com.garnevio.cashtree.bean.AdActionStep;
import com.garnevio.cashtree.bean.AdImpression;
import com.garnevio.cashtree.bean.AdItem;
import com.garnevio.cashtree.bean.AdList;
import com.garnevio.cashtree.bean.ReleaseReward;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.AdPartStatusStore;
import com.garnevio.cashtree.util.AdSdkInitializer;
import com.garnevio.cashtree.util.JsonUtils;
import com.garnevio.cashtree.util.DisplayUtils;
import com.garnevio.cashtree.util.NetworkUtils;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ResourceUtils;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.module.adwall.ui.AdDetailActivity;
import com.garnevio.cashtree.module.lockscreen.presenter.LockScreenPresenter;
import com.garnevio.cashtree.module.lockscreen.presenter.LockScreenPresenterImpl;
import com.garnevio.cashtree.module.lockscreen.view.LockScreenView;
import com.garnevio.cashtree.module.lockscreen.ui.adapter.AdCardPagerAdapter;
import com.garnevio.cashtree.module.receiver.LocalNotificationReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Acts both as the pager's page-change listener, which turns scroll callbacks into swipe-direction
 * analytics, and as the LockScreenView the presenter calls back with ad lists.
 */
@ActivityLayout(layoutResId = R.layout.activity_lock_screen) public class LockScreenActivity extends BaseActivity<LockScreenPresenter> implements ViewPager.OnPageChangeListener, LockScreenView {

    private TextView timeText;

    // bottom Layout
    private RelativeLayout.LayoutParams centerLayoutParams;

    private TextView dateText;
    private ViewPager viewPager;

    private AdCardPagerAdapter adapter;
    /**
     * Ad on the pager's current page. While it is null, updateLeftIcon passes null to
     * AdActionStep.getAdTypeIconImage.
     */
    private AdItem currentAd;
    /**
     * One-second clock ticker from subscribeFinishEvent. Null means no ticker is running, and that
     * null check is what lets the ticker be started again.
     */
    private Subscription timerSubscription;
    /**
     * Bus stream of selected page positions. It is kept so onDestroy can unregister it from RxBus.
     */
    private Observable<Integer> pageSelectSubscription;
    /**
     * Display reward of currentAd. updateLeftIcon adds it to the release reward.
     */
    private long displayReward;

    /**
     * Last state passed to onPageScrollStateChanged.
     */
    int lastScrollState;
    /**
     * Swipe code built in onPageScrolled: 1 left, 2 right, 3 overscroll at the first page, 4
     * overscroll at the last page, 0 none.
     */
    int scrollDirection;
    /**
     * Page that was current when the last swipe began. It is updated only when the pager returns
     * to idle, so it still holds the old page while a swipe is being logged.
     */
    int currentPage;
    /**
     * Sum of the pixel offsets reported during one scroll. It is reset on idle, and a zero sum
     * tells an overscroll apart from a real move.
     */
    int scrollOffsetSum;

    private CircleIndicator pageIndicator;

    private RelativeLayout bottomLayout;
    private RelativeLayout leftWrapperLayout;
    private RelativeLayout leftIconLayout;
    private TextView leftIconText;
    private TextView rightIconText;
    private LinearLayout leftIconTextContainer;
    private LinearLayout rightIconTextContainer;
    private RelativeLayout rightWrapperLayout;
    private RelativeLayout rightIconLayout;
    private RelativeLayout centerIconLayout;

    private ImageView leftIconImage;
    private ImageView rightIconImage;
    private ImageView centerCircleImage;
    private ImageView centerLeftArrowImage;
    private ImageView centerRightArrowImage;

    /**
     * True from an ACTION_DOWN accepted inside the slider track until hideStatusViewBelowKitKat
     * resets it. Only while it is true does ACTION_MOVE drag the center icon.
     */
    private boolean isTouching = false;
    /**
     * Slider zone: 0 none, 1 left (open ad), 2 right (unlock). finish() reads 2 to decide whether
     * to warn about being offline.
     */
    private int swipeState = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {

        // Lets the window show above the lock screen and ask the keyguard to dismiss.
        // requestWindowFeature only works before a content view is set, and both window calls come
        // ahead of super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // When the tracked activity count is above zero, it is reset to 0 and finishOthers is
        // called with this class. A missing count key shows up as ItemNotFoundException and is
        // only logged, so creation carries on.
        ActivityTracker activityTracker = new ActivityTracker(this);
        try {
            if (activityTracker.getInt(ActivityTracker.KEY_ACTIVITY_COUNT) > 0) {
                try {
                    activityTracker.put(ActivityTracker.KEY_ACTIVITY_COUNT, 0);
                    finishOthers(LockScreenActivity.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (ActivityNotFoundException | net.grandcentrix.tray.core.ItemNotFoundException e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        KLog.v("LockScreenActivity onCreate");

        // Global flags: the lock screen is now showing and has been launched, and any pending
        // request for it is used up. finish() clears isLockScreenActive again.
        AppUtils.isLockScreenActive = true;
        AppUtils.lockScreenLaunched = true;
        if (AppUtils.lockScreenRequested) {
            AppUtils.lockScreenRequested = false;
        }

        // Neither icon is touched yet, so both show their idle state: a reward number when one is
        // above zero, otherwise the default image.
        updateLeftIcon(false, false);
        updateRightIcon(false, false);

        // Sends a plain "LockScreen" screen view, then a second one carrying custom dimension 21.
        // That value is "O" when the keyguard is restricting input and "X" otherwise.
        if (getApplicationContext() != null) {
            Tracker mTracker = ((App) getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
            mTracker.setScreenName("LockScreen");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

            KeyguardManager myKM = null;
            myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

            mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(21, myKM.inKeyguardRestrictedInputMode() ? "O" : "X").build());
        }
    }

    /**
     * Binds the clock, slider and pager views. It also subscribes to page-selection events and
     * starts the ad load, whose result comes back through onAdListUpdated.
     */
    @Override protected void initViews() {

        KLog.v("LockScreenActivity initView");

        dateText = (TextView) findViewById(R.id.lock_date_text);
        timeText = (TextView) findViewById(R.id.lock_time_text);
        // Set Time font
        App.getInstance().applyTimeFont(dateText, timeText);

        bottomLayout = (RelativeLayout) findViewById(R.id.lock_bottom_layout);

        // All slider gestures are read from the bottom layout, so x and y in touchListener are in
        // that layout's coordinates.
        bottomLayout.setOnTouchListener(touchListener);

        leftWrapperLayout = (RelativeLayout) findViewById(R.id.lock_left_icon_wrapper_layout);
        leftIconTextContainer = (LinearLayout) findViewById(R.id.lock_left_icon_text_container);
        leftIconLayout = (RelativeLayout) findViewById(R.id.lock_left_icon_layout);
        leftIconText = (TextView) findViewById(R.id.lock_left_icon_text);
        leftIconImage = (ImageView) findViewById(R.id.lock_left_icon_image);

        centerIconLayout = (RelativeLayout) findViewById(R.id.lock_center_icon_layout);
        centerLeftArrowImage = (ImageView) findViewById(R.id.lock_center_left_arrow_image);
        centerCircleImage = (ImageView) findViewById(R.id.lock_center_circle_image);
        centerRightArrowImage = (ImageView) findViewById(R.id.lock_center_right_arrow_image);

        rightWrapperLayout = (RelativeLayout) findViewById(R.id.lock_right_icon_wrapper_layout);
        rightIconTextContainer = (LinearLayout) findViewById(R.id.lock_right_icon_text_container);
        rightIconLayout = (RelativeLayout) findViewById(R.id.lock_right_icon_layout);
        rightIconText = (TextView) findViewById(R.id.lock_right_icon_text);
        rightIconImage = (ImageView) findViewById(R.id.lock_right_icon_image);

        // Each side wrapper's outer margin is widthPixels / 6 minus half of 70dp, which puts the
        // wrapper's edge 35dp before the one-sixth mark. For example, a 1080px-wide screen at
        // density 3 gives 180 - 105 = 75px.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);

        RelativeLayout.LayoutParams leftWrapperLayoutParams = (RelativeLayout.LayoutParams) leftWrapperLayout.getLayoutParams();
        leftWrapperLayoutParams.setMargins( metrics.widthPixels / 6 - DisplayUtils.dpToPx(this, 70.0F) / 2, 0, 0, 0);
        leftWrapperLayout.setLayoutParams(leftWrapperLayoutParams);

        RelativeLayout.LayoutParams rightWrapperLayoutParams = (RelativeLayout.LayoutParams) rightWrapperLayout.getLayoutParams();
        rightWrapperLayoutParams.setMargins(0, 0, metrics.widthPixels / 6 - DisplayUtils.dpToPx(this, 70.0F) / 2, 0);
        rightWrapperLayout.setLayoutParams(rightWrapperLayoutParams);

        // Page selection reaches the UI through the bus: onPageSelected posts the position and
        // this subscriber handles it on whatever thread the bus delivers on.
        pageSelectSubscription = RxBus.getInstance().register(LOCK_PAGER_ITEM_SELECTED, Integer.class);
        pageSelectSubscription.subscribe(new Action1<Integer>() {
            @Override public void call(Integer integer) {
                handlePageSelected(integer);
            }

            // For the selected position, it counts one impression (sCount) for the ad when its id
            // is not empty and sends a "Display" event labelled with the position. It then takes
            // the ad's display reward and redraws the left icon. Nothing happens before the
            // adapter exists or when the position has no item.
            public void handlePageSelected(Integer integer) {
                KLog.v("LockPagerItemSelected : " + integer);

                if (adapter != null) {
                    currentAd = adapter.getItem(integer);
                    if (currentAd != null) {
                        if (!TextUtils.isEmpty(currentAd.id)) {
                            KLog.v("AdImpression : "+currentAd.id+" / "+integer);
                            AdImpression mImpression = new AdImpression();
                            mImpression.sCount = 1;
                            AdPartStatusStore.getInstance().updateImpression(currentAd.id, null, mImpression);
                        }
                        // The analytics event is sent even when the ad id is empty. Only the
                        // impression record needs an id.
                        if (getApplicationContext() != null) ((App) getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Display").setLabel("" + integer).build());

                        displayReward = currentAd.getDisplayReward();
                        KLog.v("LockScreenActivity RewardPoint: " + ReleaseReward.getReleaseRewardKey()+ " / "+ ReleaseReward.getReleaseRewardPoint());

                        updateLeftIcon(false, false);
                    }

                }
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                handleError(throwable);
            }

            // Bus errors are swallowed. After an error the subscription ends, and later selections
            // no longer update currentAd.
            public void handleError(Throwable throwable) {
            }
        }, new Action0() {
            @Override public void call() {
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setPadding(0, 0, 0, 0);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageMargin(0);
        // Keeps up to three pages on each side of the current one alive, so nearby ad cards are
        // not rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);

        pageIndicator = (CircleIndicator) findViewById(R.id.pageIndicatorView);
        // The presenter is created after the pager and indicator are bound, because loadAdList
        // reports back through onAdListUpdated, which uses both.
        presenter = new LockScreenPresenterImpl(this);
        presenter.loadAdList();
    }

    /**
     * Only logs; no lock-screen state is saved.
     */
    @Override public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        super.onSaveInstanceState(outState, outPersistentState);
        KLog.v("LockScreenActivity onSaveInstanceState");
    }

    /**
     * Starts the clock ticker. onResume calls it again, and the null check inside keeps a second
     * ticker from starting.
     */
    @Override protected void onStart() {
        super.onStart();
        KLog.v("LockScreenActivity onStart");

        subscribeFinishEvent();
    }

    @Override protected void onRestart() {
        super.onRestart();
        KLog.v("LockScreenActivity onRestart");
    }

    /**
     * Refreshes the clock at once instead of waiting for the first tick. It then recounts an
     * impression and resends the "Display" event for the page already showing, because returning
     * from another screen does not fire a page selection.
     */
    @Override protected void onResume() {
        super.onResume();
        KLog.v("LockScreenActivity onResume : " + viewPager.getCurrentItem());
        setupAppBarListener();
        subscribeFinishEvent();

        if (adapter != null) {
            int position = viewPager.getCurrentItem();
            currentAd = adapter.getItem(position);
            if (currentAd != null) {
                displayReward = currentAd.getDisplayReward();
                KLog.v("LockScreenActivity RewardPoint: " + ReleaseReward.getReleaseRewardKey() + " / " + ReleaseReward.getReleaseRewardPoint());

                updateLeftIcon(false, false);
                updateRightIcon(false, false);

                KLog.v("LockScreenActivity AdImpression : "+currentAd.id+" / "+position);
                AdImpression mImpression = new AdImpression();
                mImpression.sCount = 1;
                // Unlike the bus handler, this records the impression without checking whether
                // currentAd.id is empty.
                AdPartStatusStore.getInstance().updateImpression(currentAd.id, null, mImpression);

                if (getApplicationContext() != null)
                    ((App) getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER).send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Display").setLabel(""+position).build());
            }
        }
    }

    @Override protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        KLog.v("Lockscreen onUserLeaveHint");
    }

    /**
     * Stops the clock ticker and nulls it, so subscribeFinishEvent can start a new one on the next
     * onStart or onResume.
     */
    @Override protected void onPause() {
        super.onPause();
        KLog.v("LockScreenActivity onPause");

        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) timerSubscription.unsubscribe();
        timerSubscription = null;
    }

    @Override protected void onStop() {
        super.onStop();
        KLog.v("LockScreenActivity onStop");
    }

    /**
     * Stops the ticker and unregisters the page-selection stream, so RxBus no longer holds this
     * activity's subscriber.
     */
    @Override protected void onDestroy() {
        KLog.v("LockScreen Process", "LockScreenActivity onDestroy");
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
        if (pageSelectSubscription != null) {
            RxBus.getInstance().unregister(LOCK_PAGER_ITEM_SELECTED, pageSelectSubscription);
        }

        super.onDestroy();
    }

    /**
     * Every exit path comes through here and clears the global active flag. When there is no
     * network, the last slide was to the unlock zone and release points are waiting, setupToolbar
     * shows the offline toast and notification before the activity closes. Passing 0 to
     * overridePendingTransition turns off the closing animation.
     */
    @Override public void finish() {
        KLog.v("LockScreenActivity finish");
        AppUtils.isLockScreenActive = false;

        if (!NetworkUtils.isNetworkAvailable(this) && swipeState == 2 && ReleaseReward.getReleaseRewardPoint() > 0) {
            setupToolbar();
        }
        overridePendingTransition(0, 0);
        super.finish();
    }

    /**
     * Back presses are consumed with no action, so only the slider or an ad result closes the
     * screen.
     */
    @Override public void onBackPressed() {
    }

    /**
     * Turns bottom-layout touches into the slider. DOWN starts a drag when it lands inside the
     * track. MOVE snaps into the left or right zone, or follows the finger. UP either opens the
     * current ad (left), unlocks (right) or does nothing, then schedules a reset. Any exception is
     * printed and the event is still consumed.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override public boolean onTouch(View view, MotionEvent motionEvent) {
            try {

                // x is the left margin that would center the center icon on the finger. For
                // example, a touch at 540 with a 200px-wide icon gives x = 440.
                int x = (int) (motionEvent.getX() - (centerIconLayout.getWidth() / 2));
                int y = (int) (motionEvent.getY() - (centerIconLayout.getHeight() / 2));

                // effectFactor widens the accepted DOWN area by a third of the icon width on each
                // end. A 200px icon gives 66px.
                int effectFactor = centerIconLayout.getWidth() / 3;

                // yRange allows touches no higher than one icon height above the icon's top. Both
                // zone checks in UP and MOVE require it.
                boolean yRange = y >= centerIconLayout.getTop() - centerIconLayout.getHeight();

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    // A drag starts only when the icon centered on the finger would still lie
                    // between the left wrapper's left edge and the right wrapper's right edge,
                    // each widened by effectFactor.
                    if ((leftWrapperLayout.getLeft() - effectFactor) < x && (rightWrapperLayout.getRight() + effectFactor) > (x + centerIconLayout.getWidth())) {
                        isTouching = true;

                        // New layout params sized like the center icon. MOVE and the reset timer
                        // reuse this object to slide the icon.
                        centerLayoutParams = new RelativeLayout.LayoutParams(centerIconLayout.getWidth(), centerIconLayout.getHeight());
                        centerLayoutParams.setMargins(x, centerIconLayout.getTop(), 0, 0);
                        centerIconLayout.setLayoutParams(centerLayoutParams);
                        centerIconLayout.setBackgroundResource(R.drawable.shape_bg_lock_bottom_icon_touched);
                        // The arrows and circle are hidden while dragging.
                        // hideStatusViewBelowKitKat shows them again.
                        centerLeftArrowImage.setVisibility(View.INVISIBLE);
                        centerRightArrowImage.setVisibility(View.INVISIBLE);
                        centerCircleImage.setVisibility(View.INVISIBLE);

                        updateLeftIcon(false, true);
                        updateRightIcon(false, true);
                    }

                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    // Release in the left zone means "open the current ad".
                    if (x < leftWrapperLayout.getRight() && yRange) {
                        swipeState = 1;
                        updateLeftIcon(true, true);

                        if (adapter != null) {
                            int position = viewPager.getCurrentItem();
                            AdItem adItem = adapter.getItem(position);
                            if (adItem != null) {

                                // Ads whose nativeAdType is "f" (ignoring case) are opened by
                                // clicking their own call-to-action view. All others go to
                                // AdDetailActivity.
                                boolean isFacebook = false;
                                if (!TextUtils.isEmpty(adItem.nativeAdType) && adItem.nativeAdType.equalsIgnoreCase("f")) {
                                    isFacebook = true;
                                }

                                if (isFacebook) {
                                    KLog.v("nativeAdType1");
                                    // The call-to-action view is looked up in the whole activity,
                                    // so it is only found while such a card's layout is attached.
                                    // When it is absent, nothing is opened.
                                    TextView joinButton = (TextView)findViewById(R.id.native_ad_call_to_action_text);
                                    if (joinButton != null){
                                        KLog.v("nativeAdType2");
                                        joinButton.performClick();
                                    }
                                }else{

                                    // Counts one left-slide impression (lCount) before the id
                                    // check, so it is recorded even when no detail screen is
                                    // started.
                                    AdImpression mImpression = new AdImpression();
                                    mImpression.lCount = 1;
                                    AdPartStatusStore.getInstance().updateImpression(adItem.id, null, mImpression);

                                    if (!TextUtils.isEmpty(adItem.id)) {

                                        Intent intent = new Intent(LockScreenActivity.this, AdDetailActivity.class);
                                        intent.putExtra("adItem", JsonUtils.toJson(adItem));
                                        intent.putExtra("adItemTitle", adItem.title);
                                        intent.putExtra("adItemDesc", adItem.description);
                                        intent.putExtra("viaMain", false);
                                        // Request code 8888 is the one onActivityResult checks; a
                                        // RESULT_OK reply closes the lock screen.
                                        startActivityForResult(intent, 8888);
                                    }
                                }
                                // Every left slide on a real item sends "Action". Ads of type "f"
                                // also send "Facebook_Action". Both are labelled with the page
                                // position.
                                if (getApplicationContext() != null){
                                    Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
                                    if(isFacebook) tracker.send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Facebook_Action").setLabel(""+position).build());
                                    tracker.send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Action").setLabel(""+position).build());
                                }
                            }
                        }

                    } else if (x > (rightWrapperLayout.getLeft() - rightWrapperLayout.getWidth()) && yRange) {
                        // Release in the right zone unlocks. It counts a right-slide impression
                        // (rCount) when the ad has an id and sends "Release" events. The lock
                        // screen then closes either way.
                        swipeState = 2;
                        updateRightIcon(true, true);

                        int position = viewPager.getCurrentItem();

                        if (adapter != null) {

                            AdItem adItem = adapter.getItem(position);
                            if (adItem != null) {

                                boolean isFacebook = false;
                                if (!TextUtils.isEmpty(adItem.nativeAdType) && adItem.nativeAdType.equalsIgnoreCase("f")) {
                                    isFacebook = true;
                                }

                                if (!TextUtils.isEmpty(adItem.id)) {
                                    AdImpression mImpression = new AdImpression();
                                    mImpression.rCount = 1;
                                    AdPartStatusStore.getInstance().updateImpression(adItem.id, null, mImpression);
                                }

                                if (getApplicationContext() != null){
                                    Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);
                                    if(isFacebook) tracker.send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Facebook_Release").setLabel(""+position).build());
                                    tracker.send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Release").setLabel(""+position).build());
                                }
                            }
                        }
                        // Runs AdSdkInitializer before the activity closes. This happens whether
                        // or not the adapter or an item exists.
                        AdSdkInitializer.getInstance().initialize(LockScreenActivity.this);
                        KLog.v("Right Slide : " + ReleaseReward.getReleaseRewardPoint());

                        // When release points are pending, a local-notification broadcast goes out
                        // before finishing; otherwise the activity just finishes. Either way
                        // finish() runs while swipeState is still 2, and the reset below clears it
                        // only afterwards.
                        if (ReleaseReward.getReleaseRewardPoint() > 0L) {
                            sendNotificationAndFinish();
                        } else {
                            finish();
                        }
                    } else {
                        swipeState = 0;
                    }

                    // The visual reset only follows a drag that began with an accepted DOWN. For a
                    // completed slide it is delayed 1.5s, so the chosen zone stays highlighted
                    // while the screen closes or the ad opens.
                    if (isTouching) {

                        hideStatusViewBelowKitKat();
                    }

                } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                    // The drag follows the finger only while it is active and within the vertical
                    // band. Leaving the band ends the drag through the reset below.
                    if (isTouching && yRange) {

                        if (x < leftWrapperLayout.getRight()) {
                            swipeState = 1;
                            // Entering a side zone pushes the center icon out of view with a
                            // negative left margin of its own width. The zone's wrapper is
                            // highlighted and the other side shows its plain circle.
                            x = -centerIconLayout.getWidth();
                            leftWrapperLayout.setBackgroundResource(R.drawable.shape_bg_lock_bottom_icon_touched);
                            rightWrapperLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                            leftIconLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                            rightIconLayout.setBackgroundResource(R.drawable.ic_lock_circle_lr);

                            updateLeftIcon(true, true);
                        } else if (x > (rightWrapperLayout.getLeft() - rightWrapperLayout.getWidth())) {
                            swipeState = 2;
                            x = -centerIconLayout.getWidth();
                            leftWrapperLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                            rightWrapperLayout.setBackgroundResource(R.drawable.shape_bg_lock_bottom_icon_touched);
                            leftIconLayout.setBackgroundResource(R.drawable.ic_lock_circle_lr);
                            rightIconLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                            updateRightIcon(true, true);
                        } else {
                            // Between the zones the highlights are cleared and x stays at the
                            // finger position, so the icon tracks the touch.
                            swipeState = 0;
                            leftWrapperLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                            rightWrapperLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                            leftIconLayout.setBackgroundResource(R.drawable.ic_lock_circle_lr);
                            rightIconLayout.setBackgroundResource(R.drawable.ic_lock_circle_lr);

                            updateLeftIcon(false, true);
                            updateRightIcon(false, true);
                        }

                        // centerLayoutParams here is the object made on the accepted DOWN, since
                        // this branch requires isTouching.
                        centerLayoutParams.setMargins(x, centerIconLayout.getTop(), 0, 0);
                        centerIconLayout.setLayoutParams(centerLayoutParams);

                    } else {
                        hideStatusViewBelowKitKat();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Always returning true keeps the bottom layout receiving the MOVE and UP events that
            // follow a DOWN.
            return true;
        }
    };

    /**
     * Ends the drag and schedules the slider to go back to idle: backgrounds cleared, center icon
     * and arrows shown, icon re-centered, both side icons redrawn without touch state.
     */
    private void hideStatusViewBelowKitKat() {
        isTouching = false;
        // The delay comes from swipeState at call time: 1500ms after a zone was reached, otherwise
        // immediate. The result is delivered on the main thread because it touches views.
        Observable timer = Observable.timer(swipeState > 0 ? 1500L : 0L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        timer.subscribe(new Action1<Object>() {
            @Override public void call(Object o) {
                // Centering margin, for example (1080 - 200) / 2 = 440 for a 1080px layout and a
                // 200px icon.
                int x = bottomLayout.getWidth() / 2 - centerIconLayout.getWidth() / 2;

                if (leftWrapperLayout != null) leftWrapperLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                if (rightWrapperLayout != null) rightWrapperLayout.setBackgroundResource(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                if (leftIconLayout != null) leftIconLayout.setBackgroundResource(R.drawable.ic_lock_circle_lr);
                if (rightIconLayout != null) rightIconLayout.setBackgroundResource(R.drawable.ic_lock_circle_lr);
                if (centerIconLayout != null) centerIconLayout.setBackgroundColor(ResourceUtils.getColor(LockScreenActivity.this, R.color.transparent));
                if (centerLeftArrowImage != null) centerLeftArrowImage.setVisibility(View.VISIBLE);
                if (centerRightArrowImage != null) centerRightArrowImage.setVisibility(View.VISIBLE);
                if (centerCircleImage != null) centerCircleImage.setVisibility(View.VISIBLE);

                // Reuses the layout params from the last accepted DOWN to move the icon back to
                // the center.
                centerLayoutParams.setMargins(x, centerIconLayout.getTop(), 0, 0);
                if (centerIconLayout != null) centerIconLayout.setLayoutParams(centerLayoutParams);

                updateLeftIcon(false, false);
                updateRightIcon(false, false);
            }
        }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {
            }
        }, new Action0() {
            @Override public void call() {
            }
        });
        // swipeState is cleared right after scheduling, before the delayed reset runs. The delay
        // has already been chosen, so this does not shorten it.
        swipeState = 0;
    }

    /**
     * Only a RESULT_OK reply to request 8888, the AdDetailActivity launch, closes the lock screen.
     * Any other result leaves it showing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        KLog.v("LockScreen onActivityResult");
        if (resultCode != RESULT_OK) {
            KLog.v("onActivityResult : " + false);
        } else {
            if (requestCode == 8888) {
                KLog.v("onActivityResult : " + true);
                finish();
            }
        }
    }

    /**
     * Writes the current date and time into the clock views. onResume calls it and so does each
     * ticker tick.
     */
    private void setupAppBarListener() {

        // Both the pattern and the locale depend on the same setting. The local format puts the
        // day before the month and uses the device locale. Otherwise the month comes first with US
        // names.
        String datePattern = AppUtils.useLocalDateFormat() ? "EEE, d MMM" : "EEE, MMM d";

        SimpleDateFormat format = new SimpleDateFormat(datePattern, AppUtils.useLocalDateFormat() ? Locale.getDefault() : Locale.US);

        dateText.setText(format.format(new Date()));

        // 24-hour time with no leading zero on the hour, e.g. "9:05" or "21:07".
        SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm", Locale.getDefault());
        timeText.setText(timeFormat.format(new Date()));

    }

    /**
     * Starts a one-second ticker only when none is running and the screen is on. Each tick
     * refreshes the clock. The first tick that finds the screen off stops the ticker and nulls it,
     * so the next onStart or onResume can start it again.
     */
    private void subscribeFinishEvent() {
        if (timerSubscription == null && AppUtils.isScreenOn(LockScreenActivity.this)) {
            timerSubscription = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                @Override public void call(Object o) {
                    // Screen state is checked on every tick, so an off screen ends the updates
                    // within a second.
                    if (!AppUtils.isScreenOn(LockScreenActivity.this)) {
                        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) timerSubscription.unsubscribe();
                        timerSubscription = null;
                    } else {
                        setupAppBarListener();
                    }
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                    handleError(throwable);
                }

                public void handleError(Throwable throwable) {
                }
            }, new Action0() {
                @Override public void call() {
                }
            });
        }
    }

    /**
     * condition selects the active-state image while touching; touch chooses between the image and
     * the reward number. When the slider is idle and the combined reward is above zero, the number
     * replaces the image.
     */
    private void updateLeftIcon(boolean condition, boolean touch) {
        // Combined reward is the current ad's display reward plus the pending release reward. For
        // example, 5 + 3 shows "8".
        long reward = displayReward + ReleaseReward.getReleaseRewardPoint();
        if (touch) {
            leftIconImage.setImageResource(AdActionStep.getAdTypeIconImage(currentAd, condition));
            leftIconImage.setVisibility(View.VISIBLE);
            leftIconTextContainer.setVisibility(View.GONE);
        } else {
            // A reward of zero or less falls back to the ad-type image for currentAd in its
            // inactive state.
            if (reward > 0) {
                leftIconImage.setVisibility(View.GONE);
                leftIconText.setText(String.format("%s", "" + reward));
                leftIconTextContainer.setVisibility(View.VISIBLE);
            } else {
                leftIconImage.setImageResource(AdActionStep.getAdTypeIconImage(currentAd, false));
                leftIconImage.setVisibility(View.VISIBLE);
                leftIconTextContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same layout rules as updateLeftIcon, but the reward here is the pending release points
     * alone. The touched image is black inside the zone and white outside it.
     */
    private void updateRightIcon(boolean condition, boolean touch) {

        int whiteIcon = R.drawable.ic_lock_right_icon_wt;
        int blackIcon = R.drawable.ic_lock_right_icon_bk;
        if (touch) {
            rightIconImage.setImageResource(condition ? blackIcon : whiteIcon);
            rightIconImage.setVisibility(View.VISIBLE);
            rightIconTextContainer.setVisibility(View.GONE);
        } else {
            if (ReleaseReward.getReleaseRewardPoint() > 0) {
                rightIconImage.setVisibility(View.GONE);
                rightIconText.setText(String.format("%s", "" + (ReleaseReward.getReleaseRewardPoint())));
                rightIconTextContainer.setVisibility(View.VISIBLE);
            } else {
                rightIconImage.setImageResource(R.drawable.ic_lock_right_icon_wt);
                rightIconImage.setVisibility(View.VISIBLE);
                rightIconTextContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets scrollDirection from where the pager is compared with currentPage. For example,
     * settling from page 2 onto page 3 ends with position 3, so 2 - 3 < 0 gives 2 ("Right"). Going
     * back to page 1 reports position 1, giving 1 ("Left").
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollOffsetSum += positionOffsetPixels;
        // A drag at the first page that never moved the pager (every offset and the summed pixels
        // are zero) counts as an overscroll at the beginning.
        if (currentPage == 0 && position == 0 && positionOffset == 0.0f && positionOffsetPixels == 0 && scrollOffsetSum == 0) {
            scrollDirection = 3;
            return;
        }
        // The same test at the last page counts as an overscroll at the end. It is skipped while
        // the adapter is null.
        if (adapter != null && currentPage == adapter.getCount() - 1 && position == adapter.getCount() - 1 && positionOffset == 0.0f
                && positionOffsetPixels == 0 && scrollOffsetSum == 0) {
            scrollDirection = 4;
            return;
        }
        if (currentPage - position > 0) scrollDirection = 1;//Left
        else if (currentPage - position < 0) scrollDirection = 2;//Right
        else scrollDirection = 0;
    }

    /**
     * Page selection is not handled here. It is posted to RxBus and handled by the subscriber set
     * up in initViews.
     */
    @Override public void onPageSelected(int position) {
        RxBus.getInstance().post(LOCK_PAGER_ITEM_SELECTED, position);
    }

    /**
     * When the pager becomes idle (state 0), it logs one "Slideout" event for the swipe that just
     * ended. It then moves currentPage to the pager's item and clears the per-swipe counters.
     */
    @Override public void onPageScrollStateChanged(int state) {
        lastScrollState = state;
        // Non-idle states only record the state. Direction and offsets keep building until the
        // pager settles.
        if (lastScrollState == 0) {
            String swipeDirection = "";

            switch (scrollDirection) {
                case 1:
                    swipeDirection = "Left";
                    break;
                case 2:
                    swipeDirection = "Right";
                    break;
                case 3:
                    swipeDirection = "No-beginning";
                    break;
                case 4:
                    swipeDirection = "No-end";
                    break;
                default:
                    swipeDirection = "";
            }


            if (viewPager != null) {
                int currentPosition = viewPager.getCurrentItem();

                if (getApplicationContext() != null && !TextUtils.isEmpty(swipeDirection)){
                    Tracker tracker = ((App) getApplicationContext()).getTracker(App.TrackerName.APP_TRACKER);

                    // currentPage still holds the page the swipe started from, so the
                    // "Facebook_Slideout" event is labelled with and checked against the card that
                    // was swiped away, and only for real left or right swipes.
                    if(adapter.getItemType(currentPage).equalsIgnoreCase("f") && (scrollDirection == 1 || scrollDirection == 2)){
                        tracker.send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Facebook_Slideout").setLabel(""+currentPage).build());
                    }
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Lockscreen").setAction("Slideout").setLabel(swipeDirection).build());
                }

                // Updated after logging, so the next swipe's direction is measured from the page
                // now showing.
                this.currentPage = currentPosition;
            }
            // Without this reset, the pixels from one swipe would keep the next swipe from being
            // read as an overscroll.
            scrollOffsetSum = 0;
            scrollDirection = 0;
        }
    }

    /**
     * On first use it builds an empty adapter. A full refresh replaces the items, reattaches the
     * adapter, sizes the indicator to the item count and moves to the first card. A page refresh
     * only tells the adapter its data changed, and other request types are ignored.
     */
    @Override public void onAdListUpdated(AdList adList, String banner, int requestType) {
        if (adapter == null) {
            setupAdapter((List<AdItem>) null);
        }
        KLog.v("updateAdList : " + adList);

        switch (requestType) {
            case TYPE_REFRESH_SUCCESS:
                KLog.v("TYPE_REFRESH_SUCCESS : " + adList);

                // Reattaching the adapter after setItems makes the pager rebuild its pages from
                // the new list.
                adapter.setItems(adList.adItemList);
                viewPager.setAdapter(adapter);
                if (adList.adItemList != null && adList.adItemList.size() > 0) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(metrics);
                    // Each indicator segment gets an equal share of the screen width plus 2dp. For
                    // example, (1080 + 6) / 4 = 271px for four ads at density 3. An empty or null
                    // list skips this, so there is no division by zero.
                    int itemSpace = (metrics.widthPixels + DisplayUtils.dpToPx(this, 2.0F)) / adList.adItemList.size();
                    pageIndicator.configureIndicator(itemSpace, DisplayUtils.dpToPx(this, 2.0F), 0, R.animator.indicator_no_animator, R.animator.indicator_no_animator, R.drawable.shape_indicator_line_white,
                            R.drawable.shape_indicator_line_black);
                }
                pageIndicator.setViewPager(viewPager);
                // currentAd and displayReward are set directly here instead of waiting for a
                // page-selection event for position 0.
                viewPager.setCurrentItem(0);
                if (adapter != null){
                    currentAd = adapter.getItem(0);
                    displayReward = currentAd != null ? currentAd.getDisplayReward() : 0;
                    updateLeftIcon(false, false);
                }

                break;
            case TYPE_PAGE_REFRESH_SUCCESS:
                // Only notifies the adapter; the passed list is not handed to it.
                if (adList != null && adapter != null) adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * requestType values the presenter passes to onAdListUpdated.
     */
    private static final int TYPE_REFRESH_SUCCESS = 1;
    private static final int TYPE_PAGE_REFRESH_SUCCESS = 2;
    /**
     * RxBus tag shared by the poster in onPageSelected, the subscriber in initViews and the
     * unregister in onDestroy.
     */
    private static final String LOCK_PAGER_ITEM_SELECTED = "LockPagerItemSelected";

    /**
     * Creates the adapter and attaches it to the pager at once. onAdListUpdated calls it with null
     * to get an empty adapter before any items arrive.
     */
    private void setupAdapter(List<AdItem> adItemList) {
        adapter = new AdCardPagerAdapter(this, adItemList);
        viewPager.setAdapter(adapter);
    }

    private void sendNotificationAndFinish() {
        //Broadcast local notification to Notification Center
        Intent intent = new Intent(this, LocalNotificationReceiver.class);
        // Explicit broadcast to LocalNotificationReceiver, sent before finish() so it goes out
        // while the activity is still alive.
        sendBroadcast(intent);

        finish();
    }

    /**
     * Tells the user, by a long toast near the top and by a notification, that the release reward
     * could not be saved offline. Cancelling then re-posting id 200 replaces any earlier
     * notification of this kind instead of stacking it.
     */
    public void setupToolbar() {
        Toast toast = Toast.makeText(this, getResources().getString(R.string.net_error_save_b), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 25);
        toast.show();

        // The notification uses the same message as the toast and the current time as its
        // timestamp.
        NotificationCompat.Builder builder = AppUtils.buildNotification(this, getResources().getString(R.string.net_error_save_b), null, null, System.currentTimeMillis(), 0, true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        notificationManager.cancel(200);
        notificationManager.notify(200, notification);
    }

}
