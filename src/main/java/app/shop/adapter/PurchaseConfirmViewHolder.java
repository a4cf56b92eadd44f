/*
 * Holds only the binding for the purchase summary row and has no adapter reference. Its root view
 * becomes the item view.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SharedLayoutBinding;

/**
 * Purchase summary row of ConfirmToPayItemAdapter (amount and denomination).
 */
public final class PurchaseConfirmViewHolder extends RecyclerView.ViewHolder {
    public final SharedLayoutBinding binding;

    public PurchaseConfirmViewHolder(SharedLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
