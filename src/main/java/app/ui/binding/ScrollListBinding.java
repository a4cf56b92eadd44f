/*
 * Holds a list screen wrapped in a NestedScrollView: a nested TitleBarBinding header, a
 * ConstraintLayout container, a progress bar and a RecyclerView, all passed in by the caller.
 * getRoot returns the scroll view, not the inner container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * A binding rather than a view, so header children are reached through its own fields.
   */
  @NonNull
  public final TitleBarBinding content;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ScrollListBinding(@NonNull NestedScrollView rootView, @NonNull TitleBarBinding content,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.content = content;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
