/*
 * Groups a LinearLayout screen from a nested FilterHeaderBinding, a nested
 * TransactionDetailBinding, a RecyclerView and a SwipeRefreshLayout, all non-null and supplied by
 * the caller. getRoot returns only the outer layout, so header and content views are reached
 * through their own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FilterHeaderBinding header;

    @NonNull
    public final TransactionDetailBinding content;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments follow the field order, with swipeRefresh last, so a caller passing the refresh
     * layout earlier would fail to compile on the type mismatch.
     */
    public SwipeListBinding(@NonNull LinearLayout rootView, @NonNull FilterHeaderBinding header,
                            @NonNull TransactionDetailBinding content,
                            @NonNull RecyclerView recyclerView,
                            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.header = header;
        this.content = content;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
