package vi;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PaymentTypeItemBinding;
import app.ui.common.MultiTypeAdapter;

/**
 * A type-of-service row of MultiTypeAdapter (view types 3 and above): its binding and the adapter
 * it belongs to.
 */
public final class TypeOfServiceViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final PaymentTypeItemBinding binding;

    public TypeOfServiceViewHolder(MultiTypeAdapter adapter, PaymentTypeItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
