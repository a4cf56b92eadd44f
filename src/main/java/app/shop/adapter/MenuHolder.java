/*
 * Keeps the owning adapter and the binding for the shop menu row. The binding's root view is the
 * item view.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MultiTypeAdapter;
import app.ui.binding.SearchBarBinding;

/**
 * Shop menu row of MultiTypeAdapter (its view type 2).
 */
public final class MenuHolder extends RecyclerView.ViewHolder {
    /**
     * Must stay distinct from the banner type (1) and the e-wallet and product types (3 to 5).
     */
    public static final int VIEW_TYPE = 2;
    public final MultiTypeAdapter adapter;
    public final SearchBarBinding binding;

    public MenuHolder(MultiTypeAdapter adapter, SearchBarBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
