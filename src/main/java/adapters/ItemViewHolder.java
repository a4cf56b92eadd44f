package adapters;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.FilterHeaderBinding;

/**
 * Hands the binding's root view to the superclass and keeps the binding so bound views can be
 * reached later.
 */
public final class ItemViewHolder extends q1_2 {
    @org.jetbrains.annotations.NotNull()
    public final FilterHeaderBinding item;

    public ItemViewHolder(@org.jetbrains.annotations.NotNull()
    FilterHeaderBinding item) {
        super(item.getRoot());
        this.item = item;
    }
}
