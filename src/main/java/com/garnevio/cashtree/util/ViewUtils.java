package com.garnevio.cashtree.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * View animations.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Grows the view by a tenth and back again, over durationMs. */
    public static void pulse(View view, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        animator.setDuration(durationMs);
        animator.start();
    }
}
