package com.garnevio.cashtree.listener;

/**
 * Asked by a {@link com.garnevio.cashtree.base.RecyclerAdapter} for more rows: when the list is
 * scrolled to its end, or when its error row is tapped to try again.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
