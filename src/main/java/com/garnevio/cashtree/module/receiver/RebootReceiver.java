/*
 * Restarts the lock screen service after a boot, a quick-boot power-on, or a power cable being
 * connected or disconnected. Two ActivityTracker flags decide whether to act: the reboot setup key
 * must read as enabled and the lock screen key must be on. The service is restarted only when it
 * is not running and the lock screen is not showing. Every exception is caught and printed.
 */
package com.garnevio.cashtree.module.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.socks.library.KLog;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.lockscreen.ScreenService;

import net.grandcentrix.tray.core.ItemNotFoundException;

public class RebootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            KLog.v("RebootReceiver LockScreen : " + intent.getAction());
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)
                    || intent.getAction().equalsIgnoreCase("android.intent.action.QUICKBOOT_POWERON")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_CONNECTED")
                    || intent.getAction().equalsIgnoreCase("android.intent.action.ACTION_POWER_DISCONNECTED")) {

                ActivityTracker tracker = new ActivityTracker(App.getAppContext());
                boolean rebootSetupDone = false;
                boolean lockState = true;
                try {
                    // If reading the first key throws, both defaults stay (false, true), so the
                    // receiver goes on and may restart the service. If only the second read
                    // throws, lockState stays true.
                    rebootSetupDone = !tracker.isEnabled(ActivityTracker.KEY_REBOOT_SETUP_DONE);
                    lockState = tracker.isEnabled(ActivityTracker.KEY_LOCK_SCREEN_ON);
                } catch (ItemNotFoundException e) {}

                // The variable is true when the tracker reports the reboot setup key as not
                // enabled, and in that case nothing is restarted.
                if (rebootSetupDone) {
                    return;
                }

                KLog.v("RebootReceiver LockScreen");
                if(lockState) {
                    boolean isServiceRunning = AppUtils.isServiceRunning(App.getAppContext(),"com.garnevio.cashtree.lockscreen.ScreenService");
                    if (!isServiceRunning) {
                        KLog.v("LockScreen Process", "ScreenService rebooted 0");

                        // Skipped while the lock screen is showing, so the visible lock screen is
                        // left alone.
                        if (!AppUtils.isLockScreenShowing()) {
                            context.stopService(new Intent(context, ScreenService.class));
                            context.startService(new Intent(context, ScreenService.class));
                        }
                    }
                    KLog.v("LockScreen Process", "LockScreen isServiceRunning : " + isServiceRunning);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
