/*
 * Forwards each ValueAnimator update, together with the held g8_2.a holder and View, to one of two
 * static r0_2 methods picked by the mode fixed at construction.
 */
package app.capture;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.g8_2;
import com.inmobi.media.r0_2;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final g8_2.a holder;
    public final int mode;
    public AnimationUpdateListener(g8_2.a aVar, View view, int i) {
        this.mode = i;
        this.holder = aVar;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Runs on every animation frame; mode 0 goes to r0_2.a and any other mode to r0_2.b, so
        // the choice never changes during an animation.
        switch (mode) {
            case 0:
                r0_2.a(this.holder, this.view, valueAnimator);
                return;
            default:
                r0_2.b(this.holder, this.view, valueAnimator);
        }
    }
}
