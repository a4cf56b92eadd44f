package app.melveria;

import androidx.recyclerview.widget.c0_2;
import androidx.recyclerview.widget.p0_2;

import app.ui.binding.DashboardBinding;

public final class BalanceSpanSizeLookup extends c0_2 {
    public final DashboardBinding owner;

    public BalanceSpanSizeLookup(DashboardBinding owner) {
        this.owner = owner;
    }

    // Balance items (view type 1) take two spans, everything else one.
    @Override
    public final int c(int position) {
        p0_2 adapter = owner.recyclerView.getAdapter();
        boolean isBalanceVH = adapter != null && adapter.getItemViewType(position) == 1;
        return isBalanceVH ? 2 : 1;
    }
}
