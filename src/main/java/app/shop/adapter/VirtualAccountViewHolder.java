/*
 * Holds only the binding for a virtual account row. Its root view becomes the item view.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemVirtualAccountBinding;

/**
 * Virtual account row of ConfirmToPayItemAdapter (its view type 1).
 */
public final class VirtualAccountViewHolder extends RecyclerView.ViewHolder {
    /**
     * Matches BannerHolder.VIEW_TYPE, which is harmless because the two holders belong to
     * different adapters.
     */
    public static final int VIEW_TYPE = 1;
    public final ItemVirtualAccountBinding binding;

    public VirtualAccountViewHolder(ItemVirtualAccountBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
