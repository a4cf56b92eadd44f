package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

/**
 * Row of ConfirmToPayItemAdapter shown for an unknown view type; binding.toolbar is its message.
 */
public final class NotFoundViewHolder extends RecyclerView.ViewHolder {
    public final SearchBarBinding binding;

    public NotFoundViewHolder(SearchBarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
