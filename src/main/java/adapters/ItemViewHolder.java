/*
 * Wraps an inflated FilterHeaderBinding as a RecyclerView row: the binding's root becomes the item
 * view, and the binding is kept so its views can be filled.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.FilterHeaderBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @org.jetbrains.annotations.NotNull()
    public final FilterHeaderBinding binding;

    public ItemViewHolder(@org.jetbrains.annotations.NotNull()
    FilterHeaderBinding item) {
        super(item.getRoot());
        this.binding = item;
    }
}
