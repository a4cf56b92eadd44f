/*
 * Groups a list screen: a ConstraintLayout root with a nested search bar binding, two progress
 * bars, a RecyclerView and an empty-state view. getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ProgressListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final SearchBarBinding searchBarBinding;
    public final ProgressBar loadingBar;
    public final ProgressBar pagingBar;
    public final RecyclerView itemList;
    public final View emptyView;

    /**
     * progressBar becomes loadingBar and progressBar2 becomes pagingBar; the nested binding keeps
     * its own root, which is not what getRoot returns.
     */
    public ProgressListBinding(ConstraintLayout constraintLayout, SearchBarBinding searchBarBinding, ProgressBar progressBar, ProgressBar progressBar2, RecyclerView recyclerView, View view) {
        this.rootView = constraintLayout;
        this.searchBarBinding = searchBarBinding;
        this.loadingBar = progressBar;
        this.pagingBar = progressBar2;
        this.itemList = recyclerView;
        this.emptyView = view;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
