/*
 * Keeps a context and the binding for the row shown when the list has no items. The binding's root
 * view is the item view.
 */
package app.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

/**
 * Empty-list row of MelveRiaItemAdapter; binding.toolbar is its message TextView.
 */
public final class EmptyItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Supplied by the caller, whereas AdProgrammaticViewHolder reads its context from the root
     * view.
     */
    public final Context context;
    public final SearchBarBinding binding;

    public EmptyItemViewHolder(Context context, SearchBarBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }
}
