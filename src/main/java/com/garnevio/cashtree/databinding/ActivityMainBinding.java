/*
 * Binds activity_main, a RelativeLayout root with two required children: the BottomNavigationView
 * under nav_view and the RelativeLayout under rl_container. bind checks them in that order and
 * throws a NullPointerException naming the first missing ID. inflate builds the tree and then
 * calls bind.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding for layout activity_main. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final BottomNavigationView navView;
  @NonNull
  public final RelativeLayout rlContainer;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomNavigationView navView, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.navView = navView;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }
      id = R.id.rl_container;
      // The lookup is typed as RelativeLayout, so a child of another class under rl_container
      // fails with a ClassCastException, not with the missing-ID error.
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }
      // The cast requires the layout root itself to be a RelativeLayout. getRoot returns this same
      // object.
      return new ActivityMainBinding((RelativeLayout) rootView, navView, rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
