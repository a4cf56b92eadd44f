// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecore.tkrefreshlayout, not
// served by Maven Central): the listener a TwinklingRefreshLayout calls on a refresh or a load-more.
package com.lcodecore.tkrefreshlayout;

/** Refresh listener; subclasses override the callbacks they need. */
public abstract class RefreshListenerAdapter {
    /** A pull down was let go past the header height. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // nothing to do unless overridden
    }

    /** A pull up was let go past the header height while load-more is enabled. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // nothing to do unless overridden
    }
}
