/*
 * Tells the player which scale mode to use, sent as a single quoted string argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;

public final class ScaleModeCommand extends Command {

    public ScaleModeCommand(@NonNull String wantedScaleMode) {
        super("scaleMode", StringType.INSTANCE, wantedScaleMode, null, null);
    }

}
