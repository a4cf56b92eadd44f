package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardContentBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;
    public final SwapPointCashAdapter listener;
    public final CardContentBinding binding;

    public ProductViewHolder(SwapPointCashAdapter listener, CardContentBinding binding) {
        // The binding's root becomes the item view. The adapter is kept alongside it as the
        // listener.
        super(binding.root);
        this.listener = listener;
        this.binding = binding;
    }
}
