/*
 * Keeps the owning adapter and the binding for one banner row. The binding's root view becomes the
 * item view of the RecyclerView.ViewHolder.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;
import app.ui.binding.FilterHeaderBinding;

/**
 * Banner row of MultiTypeAdapter (its view type 1).
 */
public final class BannerHolder extends RecyclerView.ViewHolder {
    /**
     * Differs from the constants of the menu, e-wallet and product holders (2 to 5), so each row
     * type gets its own value.
     */
    public static final int VIEW_TYPE = 1;
    public final MultiTypeAdapter adapter;
    public final FilterHeaderBinding binding;

    public BannerHolder(MultiTypeAdapter adapter, FilterHeaderBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
