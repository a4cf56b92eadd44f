package com.garnevio.cashtree.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares what an old-version screen shows: {@link com.garnevio.cashtree.base.BaseActivity} and
 * {@link com.garnevio.cashtree.base.BaseFragment} read it at runtime to inflate the layout, set the
 * toolbar title and navigation icon, and bind the pull-to-refresh layout. -1 means "none".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityLayout {

	/** The content layout to inflate. */
	int layoutResId();

	/** The toolbar title; -1 leaves the title empty. */
	int titleResId() default -1;

	/** The toolbar navigation icon; -1 uses the back arrow. */
	int navIconResId() default -1;

	/** Whether a fragment binds its R.id.refresh_layout to the app bar and tab events. */
	boolean refreshEnabled() default false;
}
