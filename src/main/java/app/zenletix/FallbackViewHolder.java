/*
 * View holder for non-survey rows; it keeps only the adapter, whose tag is used when those rows
 * are logged.
 */
package app.zenletix;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PremiumItemBinding;

public final class FallbackViewHolder extends RecyclerView.ViewHolder  {

    public final ZenleTixAdapter adapter;

    public FallbackViewHolder(ZenleTixAdapter adapter, PremiumItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
    }
}
