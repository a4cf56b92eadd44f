/*
 * Binds progress_bar_purple, a layout with no referenced children. inflate builds it and bind
 * wraps the FrameLayout root, which callers reach through getRoot.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevio.cashtree.R;

/** View binding of layout/progress_bar_purple.xml: a purple progress overlay, shown while a payment is sent. */
public final class ProgressBarPurpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProgressBarPurpleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarPurpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment happens only through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_bar_purple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarPurpleBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a null root would be stored silently. Here it
    // throws a NullPointerException with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root element that is not a FrameLayout throws ClassCastException here.
    return new ProgressBarPurpleBinding((FrameLayout) rootView);
  }
}
