/*
 * Holds the bank row's binding for the adapter to fill; the binding's root view becomes the
 * holder's item view.
 */
package vi;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevio.cashtree.databinding.ItemPaymentTypeBinding;

/**
 * A bank row of MultiTypeAdapter (view type 2).
 */
public final class PaymentTypeViewHolder extends RecyclerView.ViewHolder {
    public final ItemPaymentTypeBinding binding;

    public PaymentTypeViewHolder(ItemPaymentTypeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
