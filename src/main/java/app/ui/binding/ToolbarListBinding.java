/*
 * Holds a list screen in a RelativeLayout: a nested filter header binding, a toolbar, a nested
 * shimmer binding used as a footer, and a RecyclerView. getRoot returns the RelativeLayout, not
 * the root of either nested binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ToolbarListBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final FilterHeaderBinding headerBinding;
    public final Toolbar toolbar;
    public final ShimmerBinding footerBinding;
    public final RecyclerView recyclerView;

    /**
     * The nested bindings are kept whole, so their own fields stay reachable.
     */
    public ToolbarListBinding(RelativeLayout relativeLayout, FilterHeaderBinding filterHeaderBinding, Toolbar toolbar, ShimmerBinding shimmerBinding, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.headerBinding = filterHeaderBinding;
        this.toolbar = toolbar;
        this.footerBinding = shimmerBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
