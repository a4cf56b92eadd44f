/*
 * RecyclerView holder that keeps a row's generated view binding for the adapter to fill and gives
 * the binding's root to RecyclerView as the item view.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.databinding.ContentDetailPointCashBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ContentDetailPointCashBinding binding;

    public ItemViewHolder(ContentDetailPointCashBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
