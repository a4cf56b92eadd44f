package uh;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.MultiTypeAdapter;

import com.garnevio.cashtree.databinding.ItemProfileMenuBinding;

/**
 * A profile menu row of MultiTypeAdapter (view type 1): its binding and the adapter it belongs to.
 */
public final class MenuProfileViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final ItemProfileMenuBinding binding;

    public MenuProfileViewHolder(MultiTypeAdapter adapter, ItemProfileMenuBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
