/*
 * Acts as a pull-to-refresh header for the tkrefreshlayout library. It inflates a sun container
 * and a foreground image, sizing the foreground to the screen width. As the pull passes the header
 * height it moves the sun container down. startAnim puts the sun back at its rest offset and spins
 * its outer image without end, while releasing the pull or finishing cancels that spin. Placement
 * replaces the container's layout params using its current measured size.
 */
package com.garnevio.cashtree.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.util.DisplayUtils;

public class SunRefreshView extends FrameLayout implements IHeaderView {
    /**
     * The sun's resting distance from the top in dp. sunTopPx holds its pixel value, computed once
     * in the constructor.
     */
    private int sunOffsetDp = 10;
    private int sunTopPx;

    private ImageView sunOutside;
    private FrameLayout sunContainer;
    private ImageView refreshForeground;
    private Animation rotateAnimation;

    private int screenWidth;

    public SunRefreshView(Context context) {
        this(context, null);
    }

    public SunRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View refreshSunView = View.inflate(getContext(), R.layout.view_refresh_sun, null);
        sunContainer = (FrameLayout) refreshSunView.findViewById(R.id.refresh_sun);
        sunOutside = (ImageView) refreshSunView.findViewById(R.id.refresh_sun_outside);
        refreshForeground = (ImageView) refreshSunView.findViewById(R.id.refresh_foreground);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // The cast requires the foreground image's parent in the inflated layout to be a
        // FrameLayout.
        FrameLayout.LayoutParams foregroundParams = (LayoutParams) refreshForeground.getLayoutParams();
        screenWidth = dm.widthPixels;
        foregroundParams.width = screenWidth;
        // Height follows screen width at a fixed ratio, with the multiply done before the integer
        // divide, so 1080 px gives 222 px.
        foregroundParams.height = dm.widthPixels * 148 / 720;
        refreshForeground.setLayoutParams(foregroundParams);
        sunTopPx = DisplayUtils.dpToPx(getContext(), sunOffsetDp);
        addView(refreshSunView);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // The sun moves only beyond full header height, sitting at sunTopPx plus the extra pull.
        // With headHeight 200, fraction 1.5 and sunTopPx 30, it sits at 130.
        if(fraction>1){
            setSunPosition(Math.round(sunTopPx + fraction * headHeight - headHeight));
        }
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        if(fraction>1){
            setSunPosition(Math.round(sunTopPx + fraction * headHeight - headHeight));
        }
        if(rotateAnimation!=null){
            rotateAnimation.cancel();
        }
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        setSunPosition(sunTopPx);
        // Turns a full circle around its own centre every 2 s at constant speed, repeating
        // indefinitely and holding its last frame.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.INFINITE);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setFillAfter(true);
        sunOutside.setAnimation(rotateAnimation);
    }

    @Override
    public void reset() {

    }

    @Override
    public void onFinish(OnAnimEndListener finisher) {
        // The listener is told first, then the spin stops. rotateAnimation is only created by
        // startAnim, so onFinish expects that call to have happened.
        finisher.onAnimEnd();
        rotateAnimation.cancel();
    }

    private void setSunPosition(int top) {
        // This relies on the container already being laid out, because before that its width and
        // height are 0. The container is centred on the screen width, so a 1080 px screen and a
        // 200 px container give a left margin of 440.
        FrameLayout.LayoutParams params = new LayoutParams(sunContainer.getWidth(), sunContainer.getHeight());
        int left = (screenWidth - sunContainer.getWidth())/2;
        params.setMargins(left, top, left + sunContainer.getWidth(), top + sunContainer.getHeight());
        sunContainer.setLayoutParams(params);
    }
}
