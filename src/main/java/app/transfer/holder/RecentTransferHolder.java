/*
 * Wraps a SearchBarBinding as a RecyclerView row, using the binding's constraint root as the item
 * view and keeping the binding for later access.
 */
package app.transfer.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchBarBinding;

public final class RecentTransferHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final SearchBarBinding binding;

    public RecentTransferHolder(SearchBarBinding searchBarBinding) {
        super(searchBarBinding.getConstraintRoot());
        this.binding = searchBarBinding;
    }
}
