/*
 * Holds one country-code row: its view binding and the MultiTypeAdapter that owns it, which fills
 * the binding and passes itself on to the row's click listener; VIEW_TYPE is 0.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TransactionDetailBinding;

public final class CountryCodeViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final TransactionDetailBinding binding;
    public final MultiTypeAdapter adapter;

    public CountryCodeViewHolder(MultiTypeAdapter adapter, TransactionDetailBinding binding) {
        super(binding.getConstraintRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    static {
        VIEW_TYPE = 0;
    }
}
