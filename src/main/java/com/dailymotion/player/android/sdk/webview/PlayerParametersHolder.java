/*
 * Wraps one non-null PlayerParameters so it can be passed as a single holder; the constructor
 * rejects null.
 */
package com.dailymotion.player.android.sdk.webview;

import com.dailymotion.player.android.sdk.PlayerParameters;

public final class PlayerParametersHolder {
    public final PlayerParameters playerParameters;

    public PlayerParametersHolder(PlayerParameters playerParameters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerParameters, "playerParameters");
        this.playerParameters = playerParameters;
    }
}
