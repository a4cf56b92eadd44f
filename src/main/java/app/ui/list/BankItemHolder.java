/*
 * Holds one bank row's view binding together with the adapter that created it, so click listeners
 * attached at bind time can reach that adapter.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;


import app.ui.binding.TitleBarBinding;

public final class BankItemHolder extends RecyclerView.ViewHolder {
    public final BankListAdapter adapter;
    public final TitleBarBinding binding;
    public static final int TYPE_BANK = 0;

    public BankItemHolder(BankListAdapter adapter, TitleBarBinding titleBarBinding) {
        super(titleBarBinding.root);
        this.adapter = adapter;
        this.binding = titleBarBinding;
    }
}
