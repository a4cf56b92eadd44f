/*
 * Holds one RecyclerView row: the binding's card root becomes the row's item view, and the holder
 * keeps the adapter and binding for the code that fills the row.
 */
package app.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExpandableInstructionBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final MelveRiaItemAdapter adapter;
    public final ExpandableInstructionBinding binding;

    public ItemHolder(MelveRiaItemAdapter itemAdapter, ExpandableInstructionBinding binding) {
        super(binding.getCardRoot());
        this.adapter = itemAdapter;
        this.binding = binding;
    }
}
