package com.garnevio.cashtree.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.database.DatabaseManager;
import com.garnevio.cashtree.database.UserSettings;

/**
 * The lock-screen service: while it runs it follows the screen turning off and on, keeps
 * {@link AppUtils#isLockOn} true while the screen is off (a link waiting for the device to be
 * unlocked gives up then), and opens the lock screen when the screen turns off, the user allows the
 * lock screen and it is not already up.
 */
public class ScreenService extends Service {
    private BroadcastReceiver screenReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
                AppUtils.isLockOn = !screenOn;
                if (screenOn) {
                    return;
                }
                // A link opened from under the keyguard turns the next lock screen off once.
                if (!AppUtils.showLockScreen) {
                    AppUtils.showLockScreen = true;
                    return;
                }
                if (isLockScreenAllowed() && !AppUtils.isLockScreenActive) {
                    LockScreenLauncher.showLockScreen();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    /**
     * Allowed unless the stored user settings say otherwise; with no settings stored yet it is on.
     */
    private boolean isLockScreenAllowed() {
        UserSettings userSettings = DatabaseManager.getInstance().findUserSettings();
        return userSettings == null || userSettings.isLockScreenAllow();
    }
}
