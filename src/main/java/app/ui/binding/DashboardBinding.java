/*
 * Groups a ConstraintLayout screen from a nested TitleBarBinding, a nested ShimmerBinding, a
 * RecyclerView, an optional CardItemBinding2 footer and a constraint Group. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DashboardBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TitleBarBinding titleBar;

    @NonNull
    public final ShimmerBinding body;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nullable, so screens that build this binding without a footer pass null and callers check
     * before use.
     */
    @Nullable
    public final CardItemBinding2 footer;

    /**
     * Unlike the other fields this has no nullness annotation, so callers should not assume the
     * constructor received a non-null Group.
     */
    public final androidx.constraintlayout.widget.Group group;

    public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding titleBar,
                            @NonNull ShimmerBinding body,
                            @NonNull RecyclerView recyclerView, @Nullable CardItemBinding2 footer,
                            androidx.constraintlayout.widget.Group group) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.body = body;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.group = group;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
