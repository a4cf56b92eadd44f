/*
 * Wraps the views of the fragment_zenle_tix layout: a RelativeLayout root holding a shimmer
 * placeholder, a SwipeRefreshLayout and a RecyclerView. Callers either inflate the layout through
 * one of the two inflate overloads or hand an already inflated root to bind. Both paths end in
 * bind, which looks up each required child by ID and throws if one is absent, so a returned
 * binding has every field set.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ShimmerBinding;
import com.garnevio.cashtree.R;

/** Binding for layout fragment_zenle_tix. */
public final class FragmentZenleTixBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  /**
   * Not the raw shimmer view: bind wraps the ShimmerFrameLayout found under progress_shimmer_earn
   * in a ShimmerBinding.
   */
  @NonNull
  public final ShimmerBinding progressShimmerEarn;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvZenleTix;

  private FragmentZenleTixBinding(@NonNull RelativeLayout rootView, @NonNull ShimmerBinding progressShimmerEarn, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvZenleTix) {
    this.rootView = rootView;
    this.progressShimmerEarn = progressShimmerEarn;
    this.refreshLayout = refreshLayout;
    this.rvZenleTix = rvZenleTix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenleTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenleTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout params; attaching is done afterwards so bind receives the
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_zenle_tix, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZenleTixBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first ID that was not
    // found; lookups run in the order shimmer, refresh layout, recycler.
    missingId: {
      id = R.id.progress_shimmer_earn;
      com.facebook.shimmer.ShimmerFrameLayout progressShimmerEarn = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmerEarn == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_zenle_tix;
      RecyclerView rvZenleTix = ViewBindings.findChildViewById(rootView, id);
      if (rvZenleTix == null) {
        break missingId;
      }
      return new FragmentZenleTixBinding((RelativeLayout) rootView, new ShimmerBinding(progressShimmerEarn, 0), refreshLayout, rvZenleTix);
    }
    // getResourceName yields the full package:type/entry name of the ID that failed, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
