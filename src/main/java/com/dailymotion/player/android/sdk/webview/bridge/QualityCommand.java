/*
 * Tells the player which video quality to use, sent as a single quoted string argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;

public final class QualityCommand extends Command {

    public QualityCommand(@NonNull String wantedQuality) {
        super("quality", StringType.INSTANCE, wantedQuality, null, null);
    }

}
