/*
 * Inflates or attaches fragment_premium, whose root is a RelativeLayout, and collects its views
 * into final public fields. These are a MovableRelativeLayout, a load-more loader row, a shimmer
 * placeholder, the swipe-refresh container and the premium list. Both inflate overloads reach
 * bind, which looks up each ID in a fixed order and throws, naming the first one missing. The
 * shimmer view is wrapped in ShimmerBinding only when the binding is built.
 */
package com.garnevio.cashtree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ShimmerBinding;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.utils.MovableRelativeLayout;

/** Binding for layout fragment_premium. */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final MovableRelativeLayout flSwapPoint;
  @NonNull
  public final LinearLayout llLoaderLoadMore;
  @NonNull
  public final ShimmerBinding progressShimmerEarn;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvPremium;

  /**
   * Private, so a binding exists only after bind has found every view non-null.
   */
  private FragmentPremiumBinding(@NonNull RelativeLayout rootView, @NonNull MovableRelativeLayout flSwapPoint, @NonNull LinearLayout llLoaderLoadMore, @NonNull ShimmerBinding progressShimmerEarn, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvPremium) {
    this.rootView = rootView;
    this.flSwapPoint = flSwapPoint;
    this.llLoaderLoadMore = llLoaderLoadMore;
    this.progressShimmerEarn = progressShimmerEarn;
    this.refreshLayout = refreshLayout;
    this.rvPremium = rvPremium;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is what comes back and what bind receives. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still holding the ID just tried, so only the first missing
    // view is named and later IDs are skipped.
    missingId: {
      id = R.id.fl_swap_point;
      MovableRelativeLayout flSwapPoint = ViewBindings.findChildViewById(rootView, id);
      if (flSwapPoint == null) {
        break missingId;
      }
      id = R.id.ll_loader_load_more;
      LinearLayout llLoaderLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (llLoaderLoadMore == null) {
        break missingId;
      }
      id = R.id.progress_shimmer_earn;
      // Found as the raw ShimmerFrameLayout; it becomes a ShimmerBinding only in the constructor
      // call below.
      com.facebook.shimmer.ShimmerFrameLayout progressShimmerEarn = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmerEarn == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_premium;
      RecyclerView rvPremium = ViewBindings.findChildViewById(rootView, id);
      if (rvPremium == null) {
        break missingId;
      }
      // The root is cast to RelativeLayout, matching getRoot's return type. Any other root type
      // throws ClassCastException.
      return new FragmentPremiumBinding((RelativeLayout) rootView, flSwapPoint, llLoaderLoadMore, new ShimmerBinding(progressShimmerEarn, 0), refreshLayout, rvPremium);
    }
    // A missing rv_premium, for instance, yields a message ending in :id/rv_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
