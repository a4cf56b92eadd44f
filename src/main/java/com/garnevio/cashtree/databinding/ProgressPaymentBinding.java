/*
 * Binds progress_payment, a layout with no referenced children. inflate builds it and bind wraps
 * its LinearLayout root, which callers reach through getRoot.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garnevio.cashtree.R;

/** View binding of layout/progress_payment.xml: the loading panel shown while the product detail loads. */
public final class ProgressPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ProgressPaymentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.progress_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressPaymentBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the message rootView, since the cast below would let null
    // through into the field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root element must be a LinearLayout, or this cast throws ClassCastException.
    return new ProgressPaymentBinding((LinearLayout) rootView);
  }
}
