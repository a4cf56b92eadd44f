package com.garnevio.cashtree.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.List;

/**
 * Colours and backgrounds from resources, and gradient colours from the server's "#rrggbb" strings.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    public static void setBackground(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }

    public static void setBackground(Context context, View view, int drawableResId) {
        setBackground(view, getDrawable(context, drawableResId));
    }

    /**
     * The colours of a gradient. A gradient needs two, so a single colour is doubled, and no colours (an unavailable
     * item) give plain grey.
     */
    public static int[] parseColors(List<String> colors) {
        if (colors == null || colors.isEmpty()) {
            return new int[]{Color.LTGRAY, Color.LTGRAY};
        }
        if (colors.size() == 1) {
            int color = Color.parseColor(colors.get(0));
            return new int[]{color, color};
        }
        int[] result = new int[colors.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = Color.parseColor(colors.get(i));
        }
        return result;
    }
}
