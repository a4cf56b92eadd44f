// Stand-in for TwinklingRefreshLayout's header view interface (com.lcodecore.tkrefreshlayout, not
// served by Maven Central): what the refresh layout tells its header while it is pulled and
// refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A refresh header: the view to show and its reactions to the pull. */
public interface IHeaderView {
    View getView();

    /** The header is pulled; fraction is the pulled distance over headHeight. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** The pull is let go at the given fraction. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** The refresh starts. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh has finished; the header calls the listener once its end animation is done. */
    void onFinish(OnAnimEndListener animEndListener);

    /** The header has been hidden again. */
    void reset();
}
