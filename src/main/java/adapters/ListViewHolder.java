/*
 * Holds one notification row for RecyclerView, passing the binding's root view to the base class
 * and keeping both the binding and the NotificationListAdapter given at construction.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.NotificationBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY = 0;
    @org.jetbrains.annotations.NotNull()
    public final NotificationListAdapter presenter;
    @org.jetbrains.annotations.NotNull()
    public final NotificationBinding binding;

    public ListViewHolder(@org.jetbrains.annotations.NotNull()
    NotificationListAdapter presenter, @org.jetbrains.annotations.NotNull()
    NotificationBinding binding) {
        super(binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
