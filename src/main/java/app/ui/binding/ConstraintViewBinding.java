/*
 * Exposes a ConstraintLayout root and a divider View as the two fields of this binding, and
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Only rootView and divider are assigned to fields, so they are the views an instance gives
     * access to.
     */
    public ConstraintViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerBinding binding_loading, @NonNull RecyclerView recyclerView,
            @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
