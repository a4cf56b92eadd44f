/*
 * Holds orientation state that callers read and write directly, plus an OrientationSensor built
 * with this helper and the application context. Both orientations start as LANDSCAPE and the
 * enabled flag starts true. The activity is held only weakly, so the helper does not keep it
 * alive.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * Holds the orientation state used while the player is in fullscreen
 * and switches the orientation sensor on and off.
 */
public final class FullscreenOrientationHelper {
    public ScreenOrientation currentOrientation;
    public boolean enabled;


    public ScreenOrientation requestedOrientation;


    public final OrientationSensor orientationSensor;
    public final WeakReference<FragmentActivity> activityRef;

    public FullscreenOrientationHelper(FragmentActivity activity) {
        Context applicationContext = activity.getApplicationContext();
        this.activityRef = new WeakReference<>(activity);
        this.orientationSensor = new OrientationSensor(this, applicationContext);
        this.enabled = true;
        ScreenOrientation initialOrientation = ScreenOrientation.LANDSCAPE;
        this.requestedOrientation = initialOrientation;
        this.currentOrientation = initialOrientation;
    }


    public void enable() {
        this.orientationSensor.enable();
    }

    /**
     * Clears the enabled flag, but enable() does not set it back to true. Within this code only
     * the constructor and the fullscreen fragment's onViewCreated set it true again.
     */
    public void disable() {
        this.orientationSensor.disable();
        this.enabled = false;
    }

}
