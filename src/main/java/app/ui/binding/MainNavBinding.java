/*
 * Pairs a RelativeLayout root with a bottom navigation view, both passed in by the caller; getRoot
 * returns the root. Nothing is looked up here, so the caller decides which views fill the two
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MainNavBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  public MainNavBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
