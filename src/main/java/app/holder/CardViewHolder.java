/*
 * RecyclerView holder that keeps a SearchBarBinding for the adapter and passes its rootGroup, cast
 * to CardView, as the item view; a root of another type throws ClassCastException.
 */
package app.holder;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final SearchBarBinding binding;

    public CardViewHolder(Context context, SearchBarBinding binding) {
        super((CardView)binding.rootGroup);
        this.binding = binding;
    }
}
