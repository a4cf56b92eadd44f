package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final SearchBarBinding binding;

    public ItemViewHolder(SearchBarBinding binding) {
        // The binding's constraint root becomes the item view. The binding is kept for later
        // binds.
        super(binding.getConstraintRoot());
        this.binding = binding;
    }
}
