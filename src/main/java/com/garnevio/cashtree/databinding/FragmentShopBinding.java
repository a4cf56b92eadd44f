/*
 * Inflates or attaches fragment_shop and collects its views into final public fields: a
 * SharedLayoutBinding app bar, an error sub-layout, a shimmer placeholder, the swipe-refresh
 * container and the shop list. Both inflate overloads reach bind, which looks up each ID in a
 * fixed order and throws on the first missing one. The error and shimmer views are wrapped in
 * their binding types only once every lookup has succeeded.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/** View binding of layout/fragment_shop.xml. */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SharedLayoutBinding appBar;

  @NonNull
  public final ContentErrorBinding contentError;

  @NonNull
  public final ShimmerBinding incPlaceholder;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShop;

  /**
   * Private, so instances come only from bind after each view is found.
   */
  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull SharedLayoutBinding appBar,
      @NonNull ContentErrorBinding contentError, @NonNull ShimmerBinding incPlaceholder,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvShop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentError = contentError;
    this.incPlaceholder = incPlaceholder;
    this.refreshLayout = refreshLayout;
    this.rvShop = rvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id holding the ID just tried, so the message names the
    // first missing view only.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is wrapped right away, before content_error and the rest are searched.
      SharedLayoutBinding binding_appBar = SharedLayoutBinding.bindPhoto(appBar);
      id = R.id.content_error;
      View contentError = ViewBindings.findChildViewById(rootView, id);
      if (contentError == null) {
        break missingId;
      }
      id = R.id.inc_placeholder;
      ShimmerFrameLayout incPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (incPlaceholder == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }
      // ContentErrorBinding.bind and the ShimmerBinding wrap run here, after all lookups. The root
      // is cast to LinearLayout, matching getRoot.
      return new FragmentShopBinding((LinearLayout) rootView, binding_appBar,
          ContentErrorBinding.bind(contentError), new ShimmerBinding(incPlaceholder, 0),
          refreshLayout, rvShop);
    }
    // A missing inc_placeholder, for instance, gives a message ending in :id/inc_placeholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
