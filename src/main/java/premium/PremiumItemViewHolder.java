/*
 * A minimal RecyclerView holder for a premium item row: it wraps the binding's root view and keeps
 * the adapter, but holds no view references of its own.
 */
package premium;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.PremiumItemBinding;

import com.garnevio.cashtree.ui.main.earn.premium.PremiumAdapter;

public final class PremiumItemViewHolder extends ViewHolder {
    public final PremiumAdapter fragment;

    public PremiumItemViewHolder(PremiumAdapter premiumAdapter, PremiumItemBinding premiumItemBinding) {
        super(premiumItemBinding.getRoot());
        this.fragment = premiumAdapter;
    }
}
