/*
 * Row holder for mode 0 of InstructionAdapter. It keeps the SharedLayoutBinding and hands its root
 * group, cast to ConstraintLayout, to RecyclerView.ViewHolder as the item view.
 */
package app.instructions;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SharedLayoutBinding;

public final class SelfieInstructionViewHolder extends RecyclerView.ViewHolder {
    public final SharedLayoutBinding binding;

    public SelfieInstructionViewHolder(SharedLayoutBinding sharedLayoutBinding) {
        super((ConstraintLayout) sharedLayoutBinding.rootGroup);
        this.binding = sharedLayoutBinding;
    }
}
