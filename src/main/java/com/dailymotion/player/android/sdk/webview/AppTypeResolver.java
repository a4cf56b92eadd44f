/*
 * Picks the app type from a boolean resource: TabletAppType.INSTANCE when it is true,
 * AndroidAppType.INSTANCE otherwise.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;

import com.dailymotion.player.android.sdk.R;

public abstract class AppTypeResolver {

    public static final AppType resolveAppType(Context context) {
        // The value comes from whichever configuration-specific resource set matches the device.
        boolean z = context.getResources().getBoolean(R.bool.dm_sdk_player_android_sdk_is_tablet_device);
        if (!z) {
            return AndroidAppType.INSTANCE;
        }
        return TabletAppType.INSTANCE;
    }
}
