package com.garnevio.cashtree.util;

import android.content.Context;

/**
 * Resource look-ups for the lock screen.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int getColor(Context context, int colorResId) {
        return ColorUtils.getColor(context, colorResId);
    }
}
