package app.ui.common;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.CardContentBinding;

/**
 * Holds the card binding and its owning adapter. The binding's root is the item view.
 */
public final class ItemViewHolder extends q1_2 {

    public final MultiTypeAdapter adapter;

    public final CardContentBinding binding;

    public ItemViewHolder(MultiTypeAdapter adapter, CardContentBinding cardContentBinding) {
        super(cardContentBinding.root);
        this.adapter = adapter;
        this.binding = cardContentBinding;
    }
}
