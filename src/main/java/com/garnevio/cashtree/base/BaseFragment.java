/*
 * Abstract base fragment that inflates its annotated layout once and reuses that view whenever the
 * fragment's view is recreated. When the annotation enables refresh, it listens on the RxBus
 * "enableRefreshLayoutOrScrollRecyclerView" channel. A Boolean, as BaseActivity's app bar sends,
 * toggles pull-to-refresh. An Integer equal to scrollPosition scrolls the list to the top while
 * the fragment is not stopped. The presenter is resumed in onResume and released in onDestroy.
 */
package com.garnevio.cashtree.base;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.util.RxBus;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements
		View.OnClickListener, BaseView {
	protected T presenter;
	protected View contentView;
	/**
	 * View
	 */
	protected int layoutResId;
	/**
	 * Identifier compared against Integer bus events to decide whether this fragment's list should
	 * scroll to the top.
	 */
	protected int scrollPosition;
	/**
	 * Set in onStop and cleared in onResume; scroll events are ignored while it is true.
	 */
	private boolean stopped;
	/**
	 * Refresh
	 */
	private boolean refreshBound;
	private Observable<Object> refreshSubscription;
	private TwinklingRefreshLayout refreshLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
			savedInstanceState) {
		// The view is inflated and initViews runs only on the first call; later calls return the
		// cached view.
		if (contentView == null) {
			if (!this.getClass().isAnnotationPresent(ActivityLayout.class)) {
				throw new RuntimeException("Class must add annotations of ActivityFragmentInject.class" + this
						.getClass()
						.getSimpleName());
			} else {
				ActivityLayout activityLayout = this.getClass().getAnnotation(ActivityLayout.class);
				layoutResId = activityLayout.layoutResId();
				refreshBound = activityLayout.refreshEnabled();
			}
			KLog.v("mContentViewId : " + layoutResId);
			// Not attached to the container here, since the fragment manager attaches the returned
			// view.
			contentView = inflater.inflate(layoutResId, container, false);
			if (refreshBound) {
				setupRefresh();
			}
			initViews(contentView);
		}
		return contentView;
	}

	private void setupRefresh() {
		refreshLayout = (TwinklingRefreshLayout) contentView.findViewById(R.id.refresh_layout);
		if (refreshLayout != null) {
			// May be null, in which case Integer events do nothing.
			RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
			refreshSubscription = RxBus.getInstance().register("enableRefreshLayoutOrScrollRecyclerView",
					Object.class);
			refreshSubscription.subscribe(
					new Action1<Object>() {
						@Override
						public void call(Object object) {
							if (object instanceof Integer) {
								if (!stopped && recyclerView != null) {
									// Example: with scrollPosition 2, sending 2 scrolls to
									// position 0, while any other integer is ignored.
									if ((int) object == scrollPosition) {
										recyclerView.smoothScrollToPosition(0);
									}
								}
							} else if (object instanceof Boolean) {
								refreshLayout.setEnableRefresh((Boolean) object);
							}
						}
					},
					new Action1() {
						@Override
						public void call(Object o) {
							handleError((Throwable) o);
						}

						public void handleError(Throwable throwable) {
						}
					},
					new Action0() {
						@Override
						public void call() {
						}
					}
			);
		}
	}

	/**
	 * LifeCycle of fragment
	 */
	@Override
	public void onStop() {
		super.onStop();
		stopped = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		stopped = false;
		if (presenter != null) {
			presenter.resume();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the cached view from its old parent so it can be returned again next time;
		// adding a view that still has a parent throws IllegalStateException.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (presenter != null) {
			presenter.release();
		}
		// Unregisters only when setupRefresh actually registered the subscription.
		if (refreshBound && refreshLayout != null && refreshSubscription != null) {
			RxBus.getInstance().unregister("enableRefreshLayoutOrScrollRecyclerView", refreshSubscription);
		}
		// Hands the destroyed fragment to App's ref watcher.
		App.getRefWatcher(getActivity()).watch(this);
	}

	protected abstract void initViews(View rootView);

	protected void showSnackbar(String message) {
		Snackbar.make(contentView, message, Snackbar.LENGTH_SHORT).show();
	}

	/**
	 * Show Message
	 */
	@Override
	public void showMessage(String message) {
		showSnackbar(message);
	}

	@Override
	public void release() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void onClick(View view) {

	}
}
