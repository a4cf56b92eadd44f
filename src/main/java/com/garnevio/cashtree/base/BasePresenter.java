package com.garnevio.cashtree.base;

/**
 * The old version's presenter: its screen ({@link BaseActivity}, {@link BaseFragment}) resumes it in onResume and
 * releases it in onDestroy, when it drops what it still waits for.
 */
public interface BasePresenter {

	void resume();

	void release();
}
