/*
 * Holds an instruction row's binding, so the adapter reaches its views without lookups.
 */
package shop;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ExpandableInstructionBinding;

/**
 * Expandable payment instruction row of ConfirmToPayItemAdapter (its view type 2).
 */
public final class InstructionViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultIndex = 0;
    public final ExpandableInstructionBinding binding;

    public InstructionViewHolder(ExpandableInstructionBinding binding) {
        // super receives the binding's root, so itemView is the inflated layout.
        super(binding.getRoot());
        this.binding = binding;
    }
}
