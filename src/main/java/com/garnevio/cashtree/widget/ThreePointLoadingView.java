package com.garnevio.cashtree.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garnevio.cashtree.R;

/**
 * A loading indicator of three dots that pulse one after another. The dots move while the view is
 * shown; {@link #startLoading()} shows it and {@link #stopLoading()} hides it.
 */
public class ThreePointLoadingView extends View {
    private static final int DOT_COUNT = 3;
    private static final long CYCLE_MILLIS = 1200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float phase;

    public ThreePointLoadingView(Context context) {
        this(context, null);
    }

    public ThreePointLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.point_color));
        animator.setDuration(CYCLE_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /**
     * Shows the view with its dots moving.
     */
    public void startLoading() {
        setVisibility(VISIBLE);
        start();
    }

    /**
     * Stops the dots and hides the view.
     */
    public void stopLoading() {
        stop();
        setVisibility(GONE);
    }

    /**
     * Starts the dots moving.
     */
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * Stops the dots.
     */
    public void stop() {
        animator.cancel();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A visibility set in XML arrives from View's constructor, before the animator exists.
        if (changedView == this && animator != null) {
            if (visibility == VISIBLE) {
                start();
            } else {
                stop();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxRadius = Math.min(getHeight() / 2f, getWidth() / (DOT_COUNT * 4f));
        float centerY = getHeight() / 2f;
        float step = maxRadius * 3f;
        float startX = getWidth() / 2f - step;
        for (int i = 0; i < DOT_COUNT; i++) {
            // Each dot swells and shrinks once per cycle, a third of a cycle after the one before.
            float dotPhase = (phase - i / (float) DOT_COUNT + 1f) % 1f;
            float scale = 0.5f + 0.5f * (float) Math.sin(Math.PI * dotPhase);
            paint.setAlpha((int) (255 * scale));
            canvas.drawCircle(startX + i * step, centerY, maxRadius * scale, paint);
        }
    }
}
