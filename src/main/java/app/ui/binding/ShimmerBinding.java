/*
 * Wraps a ShimmerFrameLayout supplied by the caller. getShimmerLayout and getRoot both return that
 * same layout, and getRoot does so for every kind because its switch has only a default branch.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
  public final int kind;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerBinding(@NonNull ShimmerFrameLayout shimmerLayout, int kind) {
    this.kind = kind;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public final ShimmerFrameLayout getShimmerLayout() {
    return shimmerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (kind) {
      default:
        return shimmerLayout;
    }
  }
}
