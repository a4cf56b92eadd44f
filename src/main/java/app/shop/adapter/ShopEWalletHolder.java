/*
 * Keeps the owning adapter and the binding for one e-wallet product card. The binding's root view
 * serves as the item view.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;
import app.ui.binding.ExpandableInstructionBinding;

/**
 * E-wallet product card of MultiTypeAdapter (its view type 4).
 */
public final class ShopEWalletHolder extends RecyclerView.ViewHolder {
    /**
     * Lower-case, like MelveRiaHolder.viewType. It must stay distinct from the other types 1, 2, 3
     * and 5.
     */
    public static final int viewType = 4;
    public final MultiTypeAdapter adapter;
    public final ExpandableInstructionBinding binding;

    public ShopEWalletHolder(MultiTypeAdapter adapter, ExpandableInstructionBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
