/*
 * Gives callers direct access to the switch in the row, so they need no lookup of their own. Both
 * inflate overloads build the view tree and hand it to bind. bind finds the switch, or throws if
 * it is absent. bind can also wrap a row already inflated inside a larger layout, as
 * DialogConfirmPaymentQrBinding.bind does.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnevio.cashtree.R;

/** View binding of layout/content_payment_use_poin.xml: the "pay with cash balance" switch row. */
public final class ContentPaymentUsePoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switch1;

  private ContentPaymentUsePoinBinding(@NonNull LinearLayout rootView, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPaymentUsePoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPaymentUsePoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater use it only for layout params, so
    // the inflated row itself is returned.
    View root = inflater.inflate(R.layout.content_payment_use_poin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPaymentUsePoinBinding bind(@NonNull View rootView) {
    int id = R.id.switch1;
    Switch switch1 = ViewBindings.findChildViewById(rootView, id);
    if (switch1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs the row's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ContentPaymentUsePoinBinding((LinearLayout) rootView, switch1);
  }
}
