/*
 * Shared AppType instance used for non-tablet devices, built with "AndroidApp" and 0.
 */
package com.dailymotion.player.android.sdk.webview;

public final class AndroidAppType extends AppType {
    public static final AndroidAppType INSTANCE = new AndroidAppType();

    public AndroidAppType() {
        super("AndroidApp", 0);
    }
}
