/*
 * Holds a ConstraintLayout list screen: a RecyclerView for the items, a CardView, and three nested
 * bindings for the title bar, search bar and shimmer placeholder. Views inside those nested
 * layouts are reached through one more field step, for example through toolbar's own fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a binding class rather than a View, so the included layout's views are reached
     * through this object.
     */
    @NonNull
    public final TitleBarBinding toolbar;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final SearchBarBinding header;

    @NonNull
    public final ShimmerBinding shimmer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each field is set from its argument in order, with no lookup or validation, so a caller
     * builds one only from views it has already resolved.
     */
    public CardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TitleBarBinding toolbar, @NonNull CardView cardView,
            @NonNull SearchBarBinding header, @NonNull ShimmerBinding shimmer,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cardView = cardView;
        this.header = header;
        this.shimmer = shimmer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
