package com.garnevio.cashtree.base;

import android.support.design.widget.TabLayout;

/**
 * A tab listener whose subclasses handle selection and reselection; an unselected tab needs no
 * handling of its own, so subclasses that override it may still call up to it.
 */
public abstract class BaseTabListener implements TabLayout.OnTabSelectedListener {

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		// The tab layout itself clears the tab's selected state.
	}
}
