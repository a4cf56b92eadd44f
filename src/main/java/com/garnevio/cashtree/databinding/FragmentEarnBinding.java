/*
 * Inflates or wraps the fragment_earn layout, a LinearLayout holding a shared app bar, a TabLayout
 * and a ViewPager2. bind looks up the three IDs in order and converts the app bar view with
 * SharedLayoutBinding.bindPhoto only after all three are found. Otherwise it throws, naming the
 * missing ID.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.SharedLayoutBinding;
import com.garnevio.cashtree.R;
import com.google.android.material.tabs.TabLayout;

/** Binding for layout fragment_earn. */
public final class FragmentEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Nested binding made by SharedLayoutBinding.bindPhoto from the view with ID R.id.app_bar.
   */
  @NonNull
  public final SharedLayoutBinding appBar;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come only from bind.
   */
  private FragmentEarnBinding(@NonNull LinearLayout rootView, @NonNull SharedLayoutBinding appBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_earn, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // Kept as a plain View here; unlike the other bindings shown, its nested binding is created
      // only in the final constructor call.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The LinearLayout cast throws ClassCastException if the root has another type.
      return new FragmentEarnBinding((LinearLayout) rootView, SharedLayoutBinding.bindPhoto(appBar), tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
