package com.garnevio.cashtree.util;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within {@link #MIN_INTERVAL_MS} of the last accepted one counts as a fast click.
 */
public final class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500L;
    private static long lastClickTime;

    private ClickGuard() {
    }

    /** True when this tap comes too soon after the last accepted one; otherwise the tap is accepted. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isDoubleClick() {
        return isFastClick();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isQuickClick() {
        return isFastClick();
    }
}
