/*
 * Shows an untitled, otherwise empty screen that, when resumed while the keyguard is up, polls the
 * keyguard once a second until the device is unlocked. On unlock it opens the "url" intent extra
 * through AppUtils.openUrl, if there is one, and finishes. It also finishes once AppUtils.isLockOn
 * is set, after 100 polls, or when the user leaves with Home. finish, onDestroy and
 * onUserLeaveHint all reach releaseTimer, so the polling timer is cancelled on each exit path.
 */
package com.garnevio.cashtree.module.lockscreen.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;

import com.socks.library.KLog;
import com.garnevio.cashtree.common.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BlankActivity extends FragmentActivity {

    /**
     * Created only in onResume while locked and cleared by releaseTimer; the null check there
     * keeps a repeated resume from starting a second poller.
     */
    Timer timer;
    TimerTask timerTask;
    boolean lockOn;
    /**
     * Counts polls; at one poll per second, reaching 100 makes the activity give up after about
     * 100 seconds.
     */
    int retryCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        final KeyguardManager keyguardManager = (KeyguardManager) this.getSystemService(Context.KEYGUARD_SERVICE);
        // Checked here first so that no timer is started when the screen is resumed while already
        // unlocked.
        lockOn = keyguardManager.inKeyguardRestrictedInputMode();

        KLog.v("Blank Activity LockOn : " + lockOn);

        if (timer == null && lockOn) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {

                    lockOn = keyguardManager.inKeyguardRestrictedInputMode();
                    KLog.v("LockOn : " + lockOn + ", isLockOn : " + AppUtils.isLockOn);
                    if ((retryCount == 100) || (AppUtils.isLockOn)){
                        finish();
                    } else {
                        if (!lockOn) {
                            KLog.v("url: " + getIntent().getStringExtra("url"));
                            String url = getIntent().getStringExtra("url");
                            if (!TextUtils.isEmpty(url)) {
                                try {
                                    AppUtils.openUrl(getApplicationContext(), url);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            finish();
                        }
                        retryCount++;
                    }
                }
            };
            // First poll after 1000 ms and then every 1000 ms, on the Timer's own background
            // thread rather than the UI thread.
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        releaseTimer();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Cancelling first stops any further polls from calling finish again.
        releaseTimer();

        // Returns RESULT_OK with an empty intent to a caller that started this screen for a
        // result.
        setResult(RESULT_OK, new Intent());
        super.finish();
    }

    public void releaseTimer() {
        KLog.v("releaseTimer");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // user press homekey Finish app
        finish();
        KLog.v("Blank", "Blank onUserLeaveHint");
    }
}
