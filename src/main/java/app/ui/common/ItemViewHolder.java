/*
 * View holder for MultiTypeAdapter rows that keeps the inflated ItemInboxBinding, whose root
 * becomes the item view, plus a link back to its adapter.
 */
package app.ui.common;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.garnevio.cashtree.databinding.ItemInboxBinding;

public final class ItemViewHolder extends ViewHolder {

    public final MultiTypeAdapter adapter;

    public final ItemInboxBinding binding;

    public ItemViewHolder(MultiTypeAdapter adapter, ItemInboxBinding cardContentBinding) {
        super(cardContentBinding.getRoot());
        this.adapter = adapter;
        this.binding = cardContentBinding;
    }
}
