/*
 * Inflates or attaches the fragment_inbox layout and gathers its views into final public fields,
 * so a screen can use them without repeated lookups. Both inflate overloads end in bind, which
 * looks up each required ID in a fixed order and throws on the first one it cannot find. The app
 * bar, error, empty-state and shimmer views are wrapped in their own binding types. A binding is
 * tied to the one view tree it was built from.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnevio.cashtree.R;

import app.ui.binding.SharedLayoutBinding;
import app.ui.binding.ShimmerBinding;

/** Binding for layout fragment_inbox. */
public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final SharedLayoutBinding appBar;
  @NonNull
  public final ContentErrorBinding contentError;
  @NonNull
  public final ContentEmptyBinding emptyInbox;
  @NonNull
  public final ProgressBar pbMore;
  @NonNull
  public final ShimmerBinding progressInbox;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvInbox;
  @NonNull
  public final RelativeLayout viewAddBanner;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentInboxBinding(@NonNull LinearLayout rootView, @NonNull SharedLayoutBinding appBar,
      @NonNull ContentErrorBinding contentError, @NonNull ContentEmptyBinding emptyInbox,
      @NonNull ProgressBar pbMore, @NonNull ShimmerBinding progressInbox,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvInbox,
      @NonNull RelativeLayout viewAddBanner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentError = contentError;
    this.emptyInbox = emptyInbox;
    this.pbMore = pbMore;
    this.progressInbox = progressInbox;
    this.refreshLayout = refreshLayout;
    this.rvInbox = rvInbox;
    this.viewAddBanner = viewAddBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout comes back unattached and no parent supplies
    // its root layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the failing ID in id. Only the first missing
    // view is reported, and later IDs are not checked.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      SharedLayoutBinding binding_appBar = SharedLayoutBinding.bindPhoto(appBar);
      id = R.id.content_error;
      View contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }
      id = R.id.empty_inbox;
      View emptyInbox = ViewBindings.findChildViewById(rootView, id);
      if (emptyInbox == null) {
        break missingId;
      }
      id = R.id.pb_more;
      ProgressBar pbMore = ViewBindings.findChildViewById(rootView, id);
      if (pbMore == null) {
        break missingId;
      }
      id = R.id.progress_inbox;
      ShimmerFrameLayout progressInbox = ViewBindings.findChildViewById(rootView, id);
      if (progressInbox == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_inbox;
      RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, id);
      if (rvInbox == null) {
        break missingId;
      }
      id = R.id.view_add_banner;
      RelativeLayout viewAddBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewAddBanner == null) {
        break missingId;
      }
      // The error and empty views are wrapped only here, after all top-level lookups have
      // succeeded. The cast assumes the layout root is a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentInboxBinding((LinearLayout) rootView, binding_appBar,
          ContentErrorBinding.bind(contentError), ContentEmptyBinding.bind(emptyInbox), pbMore,
          new ShimmerBinding(progressInbox, 0), refreshLayout, rvInbox, viewAddBanner);
    }
    // getResourceName gives package:type/entry, so a missing rv_inbox produces a message ending in
    // :id/rv_inbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
