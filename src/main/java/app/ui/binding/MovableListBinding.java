/*
 * Holds a ConstraintLayout screen that combines a RecyclerView and a SwipeRefreshLayout with a
 * MovableRelativeLayout, a FrameLayout and an included native-ad binding. Every field is final and
 * is set once from the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garnevio.cashtree.utils.MovableRelativeLayout;

public final class MovableListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A custom layout type from the app's utils package; its behaviour is defined there, not in
     * this binding.
     */
    @NonNull
    public final MovableRelativeLayout movableLayout;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A nested binding, so the views of the included layout are reached through this object rather
     * than directly.
     */
    @NonNull
    public final NativeAdBinding include;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The six arguments are stored by position with no checks; getRoot returns the
     * ConstraintLayout given first.
     */
    public MovableListBinding(@NonNull ConstraintLayout rootView,
            @NonNull MovableRelativeLayout movableLayout, @NonNull FrameLayout frameLayout,
            @NonNull NativeAdBinding include, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.movableLayout = movableLayout;
        this.frameLayout = frameLayout;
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
