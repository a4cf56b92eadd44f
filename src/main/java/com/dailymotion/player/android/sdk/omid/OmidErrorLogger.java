/*
 * Reports Omid errors by writing one multi-line entry through PlayerLog.logError with the error
 * text, the exception's localized message and the debug string.
 */
package com.dailymotion.player.android.sdk.omid;

import com.dailymotion.player.android.sdk.PlayerLog;
import com.dailymotion.player.android.sdk.ads.omid.OmidManager;

public final class OmidErrorLogger implements OmidManager.OmidErrorListener {

    @Override
    public void onOmidError(String error, Exception exception, String debug) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        // debug is not null-checked, so a null one prints as "null" inside the entry.
        PlayerLog.logError("==> Omid error: { error=" + error + "\n  exception=" + exception.getLocalizedMessage() + "\n  debug=" + debug + "\n}");
    }
}
