/*
 * Wraps the activity_help layout, whose root must be a LinearLayout. inflate builds the view tree
 * and passes it to bind. bind finds four required children by ID and gives them to the private
 * constructor, which stores them in final fields so callers read views from fields instead of
 * looking them up again. If any child is absent, bind throws a NullPointerException that names
 * that child's resource.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnevio.cashtree.R;

import app.ui.binding.FilterHeaderBinding;
import app.ui.binding.ShimmerBinding;

/** Binding for layout activity_help. */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Holds the result of FilterHeaderBinding.bindBack on the app_bar child, not the raw view.
   */
  @NonNull
  public final FilterHeaderBinding appBar;
  @NonNull
  public final View menuAskViaEmail;
  /**
   * Wraps the ShimmerFrameLayout found under progress_help. bind builds this wrapper with its
   * constructor, not with a static factory.
   */
  @NonNull
  public final ShimmerBinding progressHelp;
  @NonNull
  public final RecyclerView rvHelp;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull FilterHeaderBinding appBar,
      @NonNull View menuAskViaEmail, @NonNull ShimmerBinding progressHelp,
      @NonNull RecyclerView rvHelp) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.menuAskViaEmail = menuAskViaEmail;
    this.progressHelp = progressHelp;
    this.rvHelp = rvHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters, and attaching
    // happens by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // bindBack runs as soon as app_bar is found, before the other lookups. It is therefore
      // called even when a later ID turns out to be missing.
      FilterHeaderBinding binding_appBar = FilterHeaderBinding.bindBack(appBar);
      id = R.id.menu_ask_via_email;
      View menuAskViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (menuAskViaEmail == null) {
        break missingId;
      }
      id = R.id.progress_help;
      ShimmerFrameLayout progressHelp = ViewBindings.findChildViewById(rootView, id);
      if (progressHelp == null) {
        break missingId;
      }
      id = R.id.rv_help;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }
      return new ActivityHelpBinding((LinearLayout) rootView, binding_appBar, menuAskViaEmail,
          new ShimmerBinding(progressHelp, 0), rvHelp);
    }
    // This line is reached only through a break. id still holds the last ID tried, which is the
    // first missing one: if app_bar exists but menu_ask_via_email does not, the message names
    // menu_ask_via_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
