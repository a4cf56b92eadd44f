/*
 * Holds a RelativeLayout root with an included native-ad binding, a SwipeRefreshLayout and a
 * RecyclerView as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RelativeRefreshRecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A nested binding, so the views of the included ad layout are reached through this object.
     */
    @NonNull
    public final NativeAdBinding include;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The arguments are stored by position without any lookup, and getRoot returns the
     * RelativeLayout given first.
     */
    public RelativeRefreshRecyclerBinding(@NonNull RelativeLayout rootView,
            @NonNull NativeAdBinding include, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.include = include;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
