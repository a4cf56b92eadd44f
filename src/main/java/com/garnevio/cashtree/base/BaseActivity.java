/*
 * Abstract base activity that reads its layout, title and navigation icon from the ActivityLayout
 * annotation, inflates the layout and sets up the status view, toolbar and app bar. Each instance
 * registers itself in static per-class stacks and subscribes to the RxBus "finish" event, so a
 * single send closes every live subclass. onCreate runs in a fixed order: push, annotation, theme,
 * inflate, view lookups and listeners, and finally the subclass's initViews. onDestroy undoes the
 * stack entry, presenter and subscription. MainActivity also gets a press-back-twice-to-exit rule.
 */
package com.garnevio.cashtree.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.socks.library.KLog;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.annotation.ActivityLayout;
import com.garnevio.cashtree.app.App;
import com.garnevio.cashtree.util.ActivityTracker;
import com.garnevio.cashtree.util.ContextReleaser;
import com.garnevio.cashtree.util.DisplayUtils;
import com.garnevio.cashtree.util.NetworkUtils;
import com.garnevio.cashtree.util.RxBus;
import com.garnevio.cashtree.module.login.ui.LoginActivity;
import com.garnevio.cashtree.module.main.ui.MainActivity;

import java.util.Hashtable;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements
		View.OnClickListener, BaseView {
	/**
	 * Shared by all subclasses and keyed by getClass().getName(), so instances of the same class
	 * share one stack of live activities.
	 */
	public static Hashtable<String, Stack<BaseActivity>> activityStacks;

	/**
	 * App bar & tool bar
	 */
	public AppBarLayout appBar;
	public Toolbar toolbar;

	/**
	 * 泛型
	 */
	protected T presenter;

	/**
	 * View
	 */
	protected int layoutResId;
	/**
	 * Both ids use -1 for "not set", which setupToolbar and onOptionsItemSelected test for.
	 */
	private int titleResId;
	private int navIconResId;

	/**
	 * RxBus
	 */
	private Observable<Boolean> finishSubscription;

	/**
	 * To exit
	 */
	private boolean exitPending = false;

	/**
	 * Constructor
	 */
	public BaseActivity() {
		// Created by the first instance ever constructed and kept for the life of the process.
		if (activityStacks == null) {
			activityStacks = new Hashtable<>();
		}
	}

	/**
	 * LifeCycle
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ActivityLifeCycle
		ActivityTracker activityTracker = new ActivityTracker(BaseActivity.this);
		// Records creation with value 0, while onUserLeaveHint records the same event with the
		// process id.
		activityTracker.track(ActivityTracker.ACTIVITY_EVENT, 0);

		// Activity Stack
		pushActivity(getClass().getName());

		//ActivityParams
		if (!this.getClass().isAnnotationPresent(ActivityLayout.class)) {
			throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
		} else {
			ActivityLayout activityLayout = this.getClass().getAnnotation(ActivityLayout.class);
			layoutResId = activityLayout.layoutResId();
			titleResId = activityLayout.titleResId();
			navIconResId = activityLayout.navIconResId();
		}

		// Theme
		if (this instanceof LoginActivity) {
			// The theme is set before setContentView so the inflated views pick it up.
			setTheme(R.style.BaseAppTheme_LauncherAppTheme);
		} else {
			setTheme(R.style.BaseAppTheme_AppTheme);
		}

		// Inflate
		setContentView(layoutResId);

		// Init views
		appBar = (AppBarLayout) findViewById(R.id.app_bar);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// These steps need the content view and the app bar and toolbar looked up just above.
		hideStatusViewBelowKitKat();
		setupAppBarListener();
		subscribeFinishEvent();
		setupToolbar();
		// Runs last, so subclasses can rely on the toolbar, layoutResId and subscriptions already
		// being in place.
		initViews();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls see it rather than the launching one.
		setIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.resume();
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		KLog.v("onUserLeaveHint");
		ActivityTracker activityTracker = new ActivityTracker(BaseActivity.this);
		activityTracker.track(ActivityTracker.ACTIVITY_EVENT, android.os.Process.myPid());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this instance from the stacks before releasing the presenter and the bus
		// subscription.
		popActivity(getClass().getName());
		if (presenter != null) {
			presenter.release();
		}
		if (finishSubscription != null) {
			RxBus.getInstance().unregister("finish", finishSubscription);
		}
		ContextReleaser.release((Context) this);
	}

	/**
	 * Abstract methods
	 */
	protected abstract void initViews();

	/**
	 * Set up toolbar
	 */
	private void setupToolbar() {
		// Set status view height
		View statusView = (View) findViewById(R.id.status_view);
		if (statusView != null) {
			// Stretches the placeholder view to the real status-bar height.
			statusView.getLayoutParams().height = DisplayUtils.getStatusBarHeight(BaseActivity.this);
		}
		// Tool bar Setup
		if (toolbar != null) {
			toolbar.setContentInsetStartWithNavigation(0);
			// Pinned toolbar
			setSupportActionBar(toolbar);
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}
			// Title
			if (titleResId != -1) {
				// A title id of -1 leaves the title blank rather than showing the app label.
				setToolbarTitleRes(titleResId);
			} else {
				setToolbarTitle("");
			}
			// Icon
			if (navIconResId != -1) {
				setNavigationIcon(navIconResId);
			} else {
				setNavigationIcon(R.drawable.ic_menu_back);
			}
			// For MainActivity this layout must exist, as it is used there without a null check.
			RelativeLayout mainToobarLayout = (RelativeLayout) findViewById(R.id.main_toolbar_layout);
			if (this instanceof MainActivity) {
				mainToobarLayout.setVisibility(View.VISIBLE);
				// An id of 0 fails the id > 0 test in setNavigationIcon, which hides the up
				// indicator.
				setNavigationIcon(0);
				toolbar.setContentInsetsAbsolute(0, 0);
				toolbar.setPadding(0, 0, 0, 0);
			} else {
				if (mainToobarLayout != null) {
					mainToobarLayout.setVisibility(View.GONE);
				}
			}
		}
		// Drop shadow
		FrameLayout dropShadow = (FrameLayout) findViewById(R.id.custom_drop_shadow);
		// The custom shadow view is shown only below API 21.
		if (dropShadow != null && android.os.Build.VERSION.SDK_INT < 21) {
			dropShadow.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Navigation Icon
	 */
	protected void setNavigationIcon(int id) {
		if (getSupportActionBar() != null) {
			// Any id of 0 or less hides the up indicator instead of setting a drawable.
			if (id > 0) {
				getSupportActionBar().setHomeAsUpIndicator(id);
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			} else {
				getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			}
		}
	}

	protected void setToolbarTitle(String title) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}

	protected void setToolbarTitleRes(int resId) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(resId);
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void hideStatusViewBelowKitKat() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			View v = (View) findViewById(R.id.status_view);
			if (v != null) {
				v.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * App Bar listener
	 */
	private void setupAppBarListener() {
		if (appBar != null && toolbar != null) {
			appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
				@Override
				public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
					//Announce the action
					RxBus.getInstance().send("enableRefreshLayoutOrScrollRecyclerView", offset == 0);
				}
			});
		}
	}

	/**
	 * Finish on RxBus
	 */
	private void subscribeFinishEvent() {
		// Registered in onCreate and unregistered in onDestroy. Every BaseActivity subscribes, so
		// sending true finishes every live one.
		finishSubscription = RxBus.getInstance().register("finish", Boolean.class);
		finishSubscription.subscribe(
				new Action1() {
					@Override
					public void call(Object event) {
						finishIfRequested((Boolean) event);
					}

					public void finishIfRequested(Boolean finish) {
						try {
							// Unboxing a null Boolean would throw NullPointerException, which this
							// catch absorbs.
							if (finish) {
								finish();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				},
				new Action1() {
					@Override
					public void call(Object o) {
						handleError((Throwable) o);
					}

					// Bus errors are ignored.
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

	/**
	 * Snackbar
	 */
	protected void showSnackbar(String msg, Snackbar.SnackbarDuration length) {
		SnackbarManager.show(
				Snackbar.with(getApplicationContext())
						.text(msg)
						.textColor(Color.WHITE)
						.color(Color.parseColor("#555555"))
						.duration(length),
				this);
	}

	/**
	 * Options menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Respond to the action bar's Up/Home button
		if (item.getItemId() == android.R.id.home) {
			// Home finishes the activity only when the icon is unset or one of the two back
			// arrows; with a custom icon the press just goes to super.
			if (navIconResId == -1 || navIconResId == R.drawable.ic_menu_back || navIconResId == R.drawable
					.ic_menu_back_white) {
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
					finishAfterTransition();
				} else {
					finish();
				}
			}

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Click again to exit
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first KEYCODE_BACK event counts, because a held key's repeats have repeatCount
		// above 0.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (this instanceof MainActivity) {
				if (!exitPending) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string
							.common_exit_msg), Toast
							.LENGTH_SHORT).show();
					exitPending = true;
					// After two seconds on RxJava's default computation scheduler, exitPending is
					// cleared and back must be pressed twice again.
					Observable.timer(2000, TimeUnit.MILLISECONDS)
							.subscribe(
									new Action1() {
										@Override
										public void call(Object o) {
											exitPending = false;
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
					return false;
				} else {
					// Broadcasts finish to every registered BaseActivity, including this one.
					RxBus.getInstance().send("finish", true);
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Click events
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Show message
	 */
	@Override
	public void showMessage(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void release() {

	}

	@Override
	public void pause() {

	}

	/**
	 * Set Fonts
	 */
	public void applyFontToTexts(ViewGroup root, boolean isBold) {
		// Only direct children are visited; TextViews nested inside child groups keep their font.
		int childCount = root.getChildCount();

		for (int i = 0; i < childCount; i++) {
			View subView = root.getChildAt(i);
			if (subView instanceof TextView) {
				if (isBold) {
					App.getInstance().applyBoldFont((TextView) subView);
				} else {
					App.getInstance().applyRegularFont((TextView) subView);

				}
			}
		}
	}

	/**
	 * Stack control
	 */
	private void pushActivity(String key) {
		// A key's stack is created on its first push and stored back into the map.
		Stack<BaseActivity> activityStack = activityStacks.get(key);
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.push(this);
		activityStacks.put(key, activityStack);
	}

	private void popActivity(String key) {
		Stack<BaseActivity> activityStack = activityStacks.get(key);
		if (activityStack != null) {
			for (BaseActivity activity : activityStack) {
				// Matches by equals, removes, then breaks at once, so the for-each loop never
				// continues over the changed stack.
				if (equals(activity)) {
					activityStack.remove(activity);
					if (activityStack.size() == 0) {
						// An emptied stack's key is removed, so activityStacks holds only classes
						// with live instances.
						activityStacks.remove(getClass().getName());
					}
					break;
				}
			}
		}
	}

	/**
	 * Check networking status
	 */
	public void updateNetworkStatus(boolean exceptErrorView) {
		if (NetworkUtils.isConnected(getApplicationContext())) {
			// Passing exceptErrorView true leaves the current snackbar up even when the network is
			// back.
			if (SnackbarManager.getCurrentSnackbar() != null && !exceptErrorView) {
				SnackbarManager.getCurrentSnackbar().dismiss();
			}
		} else {
			// A new error is shown only when no snackbar exists or the current one is dismissed,
			// so errors do not stack.
			if (SnackbarManager.getCurrentSnackbar() == null || SnackbarManager.getCurrentSnackbar() != null && SnackbarManager.getCurrentSnackbar().isDismissed()) {
				showNetworkError();
			}
		}
	}

	public void showNetworkError() {
		String errorMessage = getString(R.string.net_error_msg);
		String actionText = getString(R.string.net_error_action);
		SnackbarManager.show(
				Snackbar.with(getApplicationContext()).text(errorMessage).textColor(Color.WHITE).color(Color
						.parseColor("#555555"))
						.duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE).actionLabel(actionText).actionColor(Color
						.parseColor("#A6A6A6")).actionListener(
						new ActionClickListener() {
							@Override
							public void onActionClicked(Snackbar snackbar) {
								// Retry waits one second and re-checks on the main thread; if
								// still offline and the old snackbar is dismissed, the error shows
								// again.
								Observable.timer(1000, TimeUnit.MILLISECONDS)
										.observeOn(AndroidSchedulers.mainThread())
										.subscribe(
												new Action1() {
													@Override
													public void call(Object o) {
														updateNetworkStatus(false);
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
						}), this);
	}

	/**
	 * Finishes every tracked activity whose class differs from cls. finish only schedules
	 * destruction, so popActivity runs later and does not change the maps during this loop.
	 */
	public void finishOthers(Class<?> cls) {
		for (String key : activityStacks.keySet()) {
			Stack<BaseActivity> activityStack = activityStacks.get(key);
			if (activityStack != null) {
				for (BaseActivity activity : activityStack) {
					if (!activity.getClass().equals(cls)) {
						activity.finish();
					}
				}
			}
		}
	}
}
