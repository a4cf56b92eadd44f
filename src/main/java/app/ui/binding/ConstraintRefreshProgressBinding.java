/*
 * Holds a ConstraintLayout root with a nested SharedLayoutBinding for an included header, plus a
 * progress bar, a RecyclerView and a SwipeRefreshLayout. All are set once in the constructor, and
 * getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRefreshProgressBinding implements ViewBinding {

    /**
     * The nested binding picks its own root by its variant number. That choice has no effect on
     * this class's getRoot, which always returns rootView.
     */
    public final SharedLayoutBinding includedHeader;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final SwipeRefreshLayout swipeRefresh;

    public ConstraintRefreshProgressBinding(ConstraintLayout rootView, SharedLayoutBinding includedHeader, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
