package contacts;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.binding.TransactionDetailBinding;

public final class BindingHolder extends q1_2 {
    public static final int VERSION_CODE = 0;
    public final ContactAdapter owner;
    public final TransactionDetailBinding source;

    public BindingHolder(ContactAdapter contactAdapter, TransactionDetailBinding transactionDetailBinding) {
        // The binding's linear root becomes the view passed to the base class; the adapter and
        // binding are kept alongside it.
        super(transactionDetailBinding.getLinearRoot());
        this.owner = contactAdapter;
        this.source = transactionDetailBinding;
    }
}
