/*
 * Holds a card row's view binding, whose root becomes the item view. It also keeps the adapter
 * that created it so click listeners set at bind time can reference it.
 */
package app.transfer.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardContentBinding;

public final class RecentTransferViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   public final RecentTransferAdapter adapter;
   public final CardContentBinding binding;

   public RecentTransferViewHolder(RecentTransferAdapter adapter, CardContentBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
