/*
 * Forwards a transaction click to the fragment's action listener as an item click at the fixed
 * index it was built with.
 */
package app.wallet;

import app.wallet3.TransactionClickListener;
import com.garnevio.cashtree.ui.base.BaseFragment;
import listener.ItemClickListener;

public final class FragmentIndex implements TransactionClickListener {
    public final BaseFragment fragment;
    public final int index;

    public FragmentIndex(BaseFragment baseFragment, int i) {
        this.index = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onTransactionClicked() {
        // This runs on each click, so a listener set after construction is used, and a null
        // listener means nothing happens.
        ItemClickListener listener = this.fragment.getOnActionClicked();
        if (listener != null) listener.onItemClick(this.index);
    }
}
