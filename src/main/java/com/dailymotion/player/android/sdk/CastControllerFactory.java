/*
 * Builds the cast session controller for a player, choosing between a fully wired controller and
 * an inert one depending on whether the Cast SDK is available at runtime.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.cast.DependencyManager;
import com.dailymotion.player.android.sdk.chromecast.CastCallbacks;
import com.dailymotion.player.android.sdk.chromecast.CastSessionController;

import kotlin.jvm.internal.Intrinsics;

public abstract class CastControllerFactory {

    public static CastSessionController createCastController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        if (Dailymotion.INSTANCE.isCastSdkAvailable()) {
            DependencyManager dependencyManager = DependencyManager.INSTANCE;
            return new CastSessionController(dependencyManager.createCastManager(context), new CastCallbacks());
        }
        // Without the Cast SDK the controller gets null for both its manager and its callbacks.
        return new CastSessionController(null, null);
    }
}
