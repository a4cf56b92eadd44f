package com.garnevio.cashtree.lockscreen;

import android.content.Context;
import android.content.Intent;

import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.common.AppUtils;
import com.garnevio.cashtree.module.lockscreen.ui.LockScreenActivity;

/**
 * Starts the lock screen: {@link #startLockScreen(Context)} arms it (the {@link ScreenService}
 * opens it each time the screen turns off) and {@link #showLockScreen()} opens it at once.
 */
public final class LockScreenLauncher {

    private LockScreenLauncher() {
    }

    public static void startLockScreen(Context context) {
        context.startService(new Intent(context, ScreenService.class));
    }

    /**
     * Opens the lock screen over whatever is showing; the lock screen clears the request flag when
     * it comes up.
     */
    public static void showLockScreen() {
        Context context = App.getAppContext();
        AppUtils.lockScreenRequested = true;
        Intent intent = new Intent(context, LockScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
}
