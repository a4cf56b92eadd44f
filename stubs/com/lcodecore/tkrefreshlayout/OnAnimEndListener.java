// Stand-in for TwinklingRefreshLayout's animation end listener (com.lcodecore.tkrefreshlayout, not
// served by Maven Central).
package com.lcodecore.tkrefreshlayout;

/** Told by a header when its finishing animation has ended. */
public interface OnAnimEndListener {
    void onAnimEnd();
}
