/*
 * Keeps one filter row's binding, whose root is a ConstraintLayout, plus the owning
 * FilterListAdapter, which binding hands to the radio button's click listener.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FilterHeaderBinding;

public final class FilterItemHolder extends RecyclerView.ViewHolder {
    public final FilterListAdapter adapter;
    public final FilterHeaderBinding binding;
    public static final int TYPE_FILTER = 0;

    public FilterItemHolder(FilterListAdapter adapter, FilterHeaderBinding filterHeaderBinding) {
        super((ConstraintLayout) filterHeaderBinding.rootView);
        this.adapter = adapter;
        this.binding = filterHeaderBinding;
    }
}
