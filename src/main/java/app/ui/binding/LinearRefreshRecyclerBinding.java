/*
 * Holds a LinearLayout root with a SwipeRefreshLayout, a RecyclerView and three nested bindings.
 * The nested bindings are a SharedLayoutBinding header, a TransactionDetailBinding and a
 * FilterHeaderBinding, and getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearRefreshRecyclerBinding implements ViewBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final SharedLayoutBinding includedHeader;

    public final TransactionDetailBinding includedEmpty;

    public final FilterHeaderBinding includedItem;

    /**
     * After the root, the constructor takes the three nested bindings first, then the refresh
     * layout, then the list. Each nested binding has a distinct type, so a misordered call fails
     * to compile.
     */
    public LinearRefreshRecyclerBinding(LinearLayout rootView, SharedLayoutBinding includedHeader, TransactionDetailBinding includedEmpty, FilterHeaderBinding includedItem, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.includedEmpty = includedEmpty;
        this.includedItem = includedItem;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override 
    public final View getRoot() {
        return this.rootView;
    }
}
