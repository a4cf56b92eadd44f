/*
 * Keeps the owning adapter and the binding for one phone credit product card. The card's root view
 * is the item view.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;
import app.ui.binding.CardItemBinding;

/**
 * Phone credit product card of MultiTypeAdapter (its view type 5).
 */
public final class MelveRiaHolder extends RecyclerView.ViewHolder {
    /**
     * Lower-case, unlike the VIEW_TYPE constants of the other holders. It must stay distinct from
     * types 1 to 4.
     */
    public static final int viewType = 5;
    public final MultiTypeAdapter adapter;
    public final CardItemBinding binding;

    public MelveRiaHolder(MultiTypeAdapter adapter, CardItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
