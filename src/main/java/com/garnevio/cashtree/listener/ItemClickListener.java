package com.garnevio.cashtree.listener;

import android.view.View;

/**
 * Told when a row of a {@link com.garnevio.cashtree.base.RecyclerAdapter} is tapped.
 */
public interface ItemClickListener {

    void onItemClick(View v, int position);
}
