package com.garnevio.cashtree.module.login.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that scales its drawing around its center.
 *
 * The scale is set by the sim card pager (see fragment).
 */
public class SimCardLayout extends LinearLayout {

    /**
     * At 1f the layout draws unscaled until setScaleBoth is called.
     */
    private float scale = 1f;

    public SimCardLayout(Context context) {
        super(context);
    }

    public SimCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scale) {
        this.scale = scale;
        // Forces a redraw so the new scale takes effect.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Scaling about the center keeps a shrunken card centered instead of pulling it toward the
        // top-left corner.
        c.scale(scale, scale, centerX, centerY);
        super.onDraw(c);
    }
}
