/*
 * Sizes grid cells for the dashboard list: each position's span count comes from the item view
 * type reported by whatever adapter the owner binding's recyclerView holds at that moment.
 */
package app.melveria;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DashboardBinding;

public final class BalanceSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DashboardBinding owner;

    public BalanceSpanSizeLookup(DashboardBinding owner) {
        this.owner = owner;
    }

    // Balance items (view type 1) take two spans, everything else one.
    @Override
    public final int getSpanSize(int position) {
        RecyclerView.Adapter adapter = owner.recyclerView.getAdapter();
        // With no adapter attached yet, each position falls back to one span.
        boolean isBalanceVH = adapter != null && adapter.getItemViewType(position) == 1;
        return isBalanceVH ? 2 : 1;
    }
}
