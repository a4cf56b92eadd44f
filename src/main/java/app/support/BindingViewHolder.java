/*
 * RecyclerView view holder that uses a CardImageTextBinding's root as its item view and keeps the
 * binding so bind code can reach its views.
 */
package app.support;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CardImageTextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;

    public final CardImageTextBinding binding;


    public BindingViewHolder(CardImageTextBinding cardImageTextBinding) {
        super(cardImageTextBinding.root);
        this.binding = cardImageTextBinding;
    }
}
