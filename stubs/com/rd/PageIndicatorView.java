// Stand-in for PageIndicatorView (com.rd, not served by Maven Central): draws one dot per page of a
// ViewPager, the current page's dot in the selected colour, and follows page and count changes.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** A row of page dots bound to a ViewPager. */
public class PageIndicatorView extends View {
    private static final int DEFAULT_RADIUS_DP = 6;
    private static final int PADDING_DP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private int radiusPx;
    private final int paddingPx;

    private ViewPager viewPager;
    /** The adapter countObserver is registered with, so it is unregistered from the same one. */
    private PagerAdapter observedAdapter;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attrs reach only View here: unlike the library's PageIndicatorView, which reads its
        // own XML attributes such as radius and colours, this stub keeps its default radius,
        // padding and colours until the setters change them.
        radiusPx = dpToPx(DEFAULT_RADIUS_DP);
        paddingPx = dpToPx(PADDING_DP);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    /** Sets the dot radius in dp. */
    public void setRadius(int radiusDp) {
        radiusPx = dpToPx(radiusDp);
        requestLayout();
        invalidate();
    }

    /** Binds the dots to the pager's pages, replacing an earlier binding. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(countObserver);
            observedAdapter = null;
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            observedAdapter = pager.getAdapter();
            if (observedAdapter != null) {
                observedAdapter.registerDataSetObserver(countObserver);
            }
        }
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int width = count == 0 ? 0 : count * 2 * radiusPx + (count - 1) * paddingPx;
        width += getPaddingLeft() + getPaddingRight();
        int height = 2 * radiusPx + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        int selected = viewPager == null ? 0 : viewPager.getCurrentItem();
        int rowWidth = count * 2 * radiusPx + Math.max(0, count - 1) * paddingPx;
        float x = (getWidth() - rowWidth) / 2f + radiusPx;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, radiusPx, paint);
            x += 2 * radiusPx + paddingPx;
        }
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
