package com.garnevio.cashtree.base;

/**
 * The old version's screen as its presenter sees it: each module's view interface adds the presenter's callbacks.
 */
public interface BaseView {

	void showMessage(String message);

	void release();

	void pause();
}
