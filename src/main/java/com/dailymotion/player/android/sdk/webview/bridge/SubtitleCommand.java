/*
 * Tells the player which subtitle track to use, sent as a single quoted string argument.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import androidx.annotation.NonNull;

public final class SubtitleCommand extends Command {

    public SubtitleCommand(@NonNull String wantedSubtitle) {
        super("subtitle", StringType.INSTANCE, wantedSubtitle, null, null);
    }

}
