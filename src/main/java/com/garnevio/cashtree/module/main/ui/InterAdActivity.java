/*
 * Shows one interstitial ad and then closes itself, walking a chain of ad networks until one shows
 * or the chain runs out. onCreate builds the InMobi, Facebook and ElbeLor interstitials only when
 * the launching intent carries an interstitial extra. One second after each resume, the first
 * placement returned by AppUtils.getPlacement is opened. Each network's failure callback asks
 * getPlacement for the id after its own and re-enters openInterstitial, while display, dismissal
 * or leaving the app finishes the activity. The per-network request flags live in AppUtils, so
 * they outlast any single instance of this activity.
 */
package com.garnevio.cashtree.module.main.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.socks.library.KLog;
import com.elbelor.sdk.ElbeLor;
import com.garnevio.cashtree.ad.FacebookAdListener;
import com.garnevio.cashtree.ad.InMobiAdListener;
import com.garnevio.cashtree.ad.ElbeLorListener;
import com.garnevio.cashtree.common.AppUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class InterAdActivity extends FragmentActivity {

    private InMobiInterstitial interstitial;
    private InterstitialAd facebookInterstitial;

    /**
     * True from onPause or onStop until the next onStart or onResume; the delayed check in
     * onResume reads it to tell whether the user has left.
     */
    private boolean paused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        paused = false;

        if (getIntent().hasExtra("interstitial")) {
            AppUtils.interstitialType = getIntent().getStringExtra("interstitial");
            // If InMobi setup throws, the exception is printed and interstitial stays null, which
            // makes openInterstitial skip id 2.
            try {
                InMobiSdk.init(InterAdActivity.this, AppUtils.inMobiAccountId);
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.NONE);
                interstitial = new InMobiInterstitial(InterAdActivity.this, AppUtils.inMobiPlacementId, inMobiListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            facebookInterstitial = new InterstitialAd(this, AppUtils.facebookPlacementId);
            facebookInterstitial.setAdListener(facebookListener);

            // ElbeLor reports readiness, failure and closing through elbeLorListener.
            ElbeLor.init(this, AppUtils.elbeLorAppId, AppUtils.elbeLorKey);
            ElbeLor.getInstance().setListener(elbeLorListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;

        // The one-second delay gives onPause a chance to run if the activity is leaving. observeOn
        // puts the callback on the main thread, where the ad calls are made.
        Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                        KLog.v("interAd onResume");
                        // If the activity was paused during the wait, it closes without requesting
                        // any ad.
                        if (!paused) {
                            // The chain starts from whatever getPlacement returns for an empty id.
                            String placementId = AppUtils.getPlacement("");
                            openInterstitial(placementId);
                        } else {
                            finish();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
    }

    /**
     * Empty or "0" ends the chain; "2" is InMobi, "3" Facebook and "4" ElbeLor. The AppUtils
     * flags allow each network one request. An id whose network is missing or already requested is
     * replaced by getPlacement(id) and retried, so the recursion ends only when getPlacement
     * returns empty, "0" or an unrequested id.
     */
    private void openInterstitial(String placementId) {
        KLog.v("interAd openInterstitial" + placementId);
        if (TextUtils.isEmpty(placementId)) {
            finish();
        } else {
            try {
                if (placementId.equalsIgnoreCase("0")) {
                    finish();
                } else if (placementId.equalsIgnoreCase("2") && interstitial != null && !AppUtils.inMobiRequested) {
                    // The flag is set before the load, so any later pass through the chain,
                    // including one from a failure callback, skips this network.
                    AppUtils.inMobiRequested = true;
                    interstitial.load();
                } else if (placementId.equalsIgnoreCase("3") && facebookInterstitial != null && !AppUtils.facebookRequested) {
                    AppUtils.facebookRequested = true;
                    facebookInterstitial.loadAd();
                } else if (placementId.equalsIgnoreCase("4") && !AppUtils.elbeLorRequested) {
                    AppUtils.elbeLorRequested = true;
                    // ElbeLor is not loaded here. It is asked to open its native-interstitial
                    // placement and answers through elbeLorListener.
                    ElbeLor.getInstance().setInterstitialPlacement(InterAdActivity.this, "native-interstitial");
                } else {
                    openInterstitial(AppUtils.getPlacement(placementId));
                }
            } catch (Exception e) {
                // An exception from any SDK call ends the activity instead of moving on to the
                // next network.
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ElbeLor.getInstance().onStart(InterAdActivity.this);
        paused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        ElbeLor.getInstance().onStop(InterAdActivity.this);
        paused = true;
    }

    @Override
    protected void onDestroy() {
        // The Facebook ad is destroyed and the field cleared before the activity itself is torn
        // down.
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
            facebookInterstitial = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each InMobi failure path passes its own id, 2, to getPlacement so the chain moves past
     * InMobi.
     */
    private InMobiAdListener inMobiListener = new InMobiAdListener() {
        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            super.onAdLoadFailed(inMobiInterstitial, inMobiAdRequestStatus);
            String placementId = AppUtils.getPlacement("2");
            openInterstitial(placementId);
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
            super.onAdLoadSucceeded(inMobiInterstitial);

            if (inMobiInterstitial == null)
                return;

            // A load that succeeds but reports not ready is handled like a failure and moves down
            // the chain.
            if (inMobiInterstitial.isReady()) {
                KLog.v("inMobiInterstitial isReady");
                try {
                    KLog.v("inMobiInterstitial show");
                    inMobiInterstitial.show();
                    finish();
                } catch (Exception ex) {
                    KLog.v("inMobiInterstitial show ex");
                    ex.printStackTrace();
                }
            } else {
                KLog.v("InMobi onAdLoadSucceeded : inMobiInterstitial not ready");
                String placementId = AppUtils.getPlacement("2");
                openInterstitial(placementId);
            }
        }

        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
            super.onAdDisplayed(inMobiInterstitial);
            finish();
        }

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            super.onAdDismissed(inMobiInterstitial);
            finish();
        }

        @Override
        public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            super.onAdDisplayFailed(inMobiInterstitial);
            String placementId = AppUtils.getPlacement("2");
            openInterstitial(placementId);
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
            super.onUserLeftApplication(inMobiInterstitial);
            finish();
        }
    };

    /**
     * Facebook is id 3: an error moves down the chain, while display or dismissal finishes the
     * activity.
     */
    private FacebookAdListener facebookListener = new FacebookAdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            super.onError(ad, adError);
            String placementId = AppUtils.getPlacement("3");
            openInterstitial(placementId);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            super.onInterstitialDismissed(ad);
            finish();
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            super.onInterstitialDisplayed(ad);
            finish();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            super.onAdLoaded(ad);
            // The ad is shown only if the SDK reports it loaded; otherwise this callback does
            // nothing.
            if (facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                finish();
            }
        }
    };

    private ElbeLorListener elbeLorListener = new ElbeLorListener() {
        @Override
        public void onReadyToOpenInterstitial(ElbeLor elbeLor, String s) {
            super.onReadyToOpenInterstitial(elbeLor, s);
            KLog.v("interad onReadyToOpenInterstitial");
            // Readiness alone finishes the activity; this callback makes no show call of its own.
            finish();
        }

        @Override
        public void onFailedToOpenInterstitial(ElbeLor elbeLor, String s, String s1) {
            super.onFailedToOpenInterstitial(elbeLor, s, s1);
            KLog.v("interad onFailedToOpenInterstitial");
            // A failure to open moves on to whichever network getPlacement gives after
            // ElbeLor.
            String placementId = AppUtils.getPlacement("4");
            openInterstitial(placementId);
        }

        @Override
        public void onClosedInterstitial(ElbeLor elbeLor, String s) {
            KLog.v("interad onFailedToOpenInterstitial");
            super.onClosedInterstitial(elbeLor, s);
            // Closing the ElbeLor interstitial finishes the activity, as dismissal does for the
            // other networks.
            finish();
        }
    };

    @Override
    public void finish() {
        // Every close in this class, including the one from onBackPressed, passes through here, so
        // this log marks each one.
        KLog.v("inter ad finish");
        super.finish();
    }
}
