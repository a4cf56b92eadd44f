/*
 * Holds a LinearLayout with a RecyclerView and a footer View, both non-null and supplied by the
 * caller; getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFooterBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View footer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView comes before the footer in the arguments, unlike the field order, so
     * callers pass recyclerView second and footer third.
     */
    public RecyclerFooterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                 @NonNull View footer) {
        this.rootView = rootView;
        this.footer = footer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
