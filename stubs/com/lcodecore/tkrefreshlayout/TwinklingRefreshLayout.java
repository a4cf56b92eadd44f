// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by Maven Central):
// a FrameLayout around one content view. Pulling down while the content is at its top shows the
// header view above the content; letting go past the header height starts a refresh and calls the
// listener's onRefresh until finishRefreshing hides the header. Pulling up at the bottom does the
// same for onLoadMore / finishLoadmore when load-more is enabled.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/** Pull-to-refresh container with a replaceable header view. */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final float HEAD_HEIGHT_DP = 80f;
    private static final float MAX_HEAD_HEIGHT_DP = 120f;
    /** The content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final float headHeight;
    private final float maxHeadHeight;
    private final int touchSlop;

    private IHeaderView headerView;
    private RefreshListenerAdapter refreshListener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean overScrollRefreshShow = true;
    private boolean pureScrollMode;

    private float downY;
    private boolean startedAtTop;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pullDirection;
    private float offset;
    private boolean refreshing;
    private boolean loadingMore;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        headHeight = HEAD_HEIGHT_DP * density;
        maxHeadHeight = MAX_HEAD_HEIGHT_DP * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        refreshListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Whether a pull that reaches the top while the content is scrolling back may show the header. */
    public void setOverScrollRefreshShow(boolean show) {
        overScrollRefreshShow = show;
    }

    /** In pure scroll mode the content only bounces: no header, no refresh, no load-more. */
    public void setPureScrollModeOn(boolean pureScrollModeOn) {
        pureScrollMode = pureScrollModeOn;
    }

    /** Ends a running refresh: the header finishes, then it is hidden. */
    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                setOffset(0);
                headerView.reset();
            }
        });
    }

    /** Ends a running load-more and lowers the content again. */
    public void finishLoadmore() {
        if (loadingMore) {
            loadingMore = false;
            setOffset(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (trackPull(ev)) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    pull(ev.getY() - downY);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    release();
                    break;
                default:
                    break;
            }
            return true;
        }
        // keep receiving the gesture when no child took its start
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
    }

    /** Notes where a gesture starts and whether it has become a pull; true once it has. */
    private boolean trackPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                startedAtTop = !canContentScroll(-1);
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pullDirection == 0 && !refreshing && !loadingMore && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && (enableRefresh || pureScrollMode) && !canContentScroll(-1)
                            && (startedAtTop || overScrollRefreshShow)) {
                        pullDirection = 1;
                    } else if (dy < 0 && (enableLoadmore || pureScrollMode) && !canContentScroll(1)) {
                        pullDirection = -1;
                    }
                    if (pullDirection != 0) {
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return pullDirection != 0;
    }

    private void pull(float dy) {
        float distance = Math.min(maxHeadHeight, Math.max(0, dy * pullDirection * DRAG_RATE));
        setOffset(distance * pullDirection);
        if (pullDirection > 0 && !pureScrollMode && headerView != null) {
            headerView.onPullingDown(distance / headHeight, maxHeadHeight, headHeight);
        }
    }

    private void release() {
        float distance = Math.abs(offset);
        boolean reached = !pureScrollMode && distance >= headHeight;
        if (pullDirection > 0 && !pureScrollMode && headerView != null) {
            headerView.onPullReleasing(distance / headHeight, maxHeadHeight, headHeight);
        }
        if (pullDirection > 0 && reached && headerView != null) {
            refreshing = true;
            setOffset(headHeight);
            headerView.startAnim(maxHeadHeight, headHeight);
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else if (pullDirection < 0 && reached && enableLoadmore) {
            loadingMore = true;
            setOffset(-headHeight);
            if (refreshListener != null) {
                refreshListener.onLoadMore(this);
            }
        } else {
            setOffset(0);
        }
        pullDirection = 0;
    }

    /** Moves the content by value and sizes the header to fill the gap above it. */
    private void setOffset(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        if (headerView != null) {
            View header = headerView.getView();
            LayoutParams params = (LayoutParams) header.getLayoutParams();
            params.height = pureScrollMode ? 0 : Math.max(0, Math.round(value));
            header.setLayoutParams(params);
        }
    }

    private boolean canContentScroll(int direction) {
        View content = getContentView();
        return content != null && content.canScrollVertically(direction);
    }

    /** The first child that is not the header. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (headerView == null || child != headerView.getView()) {
                return child;
            }
        }
        return null;
    }
}
