/*
 * Holds a ConstraintLayout list screen with a RecyclerView and a SwipeRefreshLayout, plus nested
 * bindings for the title bar, search bar and shimmer placeholder.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshableListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Nested bindings are typed as binding classes, so their inner views are reached through them
     * rather than through this object's own fields.
     */
    @NonNull
    public final TitleBarBinding toolbar;

    @NonNull
    public final SearchBarBinding header;

    @NonNull
    public final ShimmerBinding shimmer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The arguments are stored by position; no view is looked up or checked here.
     */
    public RefreshableListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding toolbar, @NonNull SearchBarBinding header,
            @NonNull ShimmerBinding shimmer, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.header = header;
        this.shimmer = shimmer;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
