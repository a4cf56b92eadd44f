/*
 * Keeps the owning adapter and the binding for one e-wallet payment row. The binding's root view
 * serves as the item view.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;
import app.ui.binding.PaymentTypeItemBinding;

/**
 * E-wallet payment row of MultiTypeAdapter (its view type 3).
 */
public final class EWalletHolder extends RecyclerView.ViewHolder {
    /**
     * Must stay distinct from the other MultiTypeAdapter holder types 1, 2, 4 and 5.
     */
    public static final int VIEW_TYPE = 3;
    public final MultiTypeAdapter adapter;
    public final PaymentTypeItemBinding binding;

    public EWalletHolder(MultiTypeAdapter adapter, PaymentTypeItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
