/*
 * RecyclerView holder for one row that keeps the row's generated view binding and the
 * SwapPointCashAdapter passed in, and gives the binding's root to RecyclerView as the item view.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.databinding.ItemMissionSwapPointCashBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;
    public final SwapPointCashAdapter listener;
    public final ItemMissionSwapPointCashBinding binding;

    public ProductViewHolder(SwapPointCashAdapter listener, ItemMissionSwapPointCashBinding binding) {
        super(binding.getRoot());
        this.listener = listener;
        this.binding = binding;
    }
}
