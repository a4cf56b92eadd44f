/*
 * Holds a swipe-to-refresh list screen under a LinearLayout root. The caller passes in nested
 * TitleBarBinding, DualCardBinding and ShimmerBinding objects, a progress bar, a
 * SwipeRefreshLayout and a RecyclerView. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class SwipeListBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBarBinding content;

  @NonNull
  public final DualCardBinding toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerBinding shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from field order: the third argument (the DualCardBinding) goes to
   * toolbar and the fifth (the ShimmerBinding) to shimmerLayout, so calls must follow the
   * parameter list.
   */
  public SwipeListBinding2(@NonNull LinearLayout rootView, @NonNull TitleBarBinding content,
      @NonNull DualCardBinding findViewById,
      @NonNull ProgressBar progressBar, @NonNull ShimmerBinding island,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.toolbar = findViewById;
    this.content = content;
    this.progressBar = progressBar;
    this.shimmerLayout = island;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
