/*
 * Row holder for the contact list that keeps the adapter that created it and the item binding
 * whose root view it wraps.
 */
package contacts;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.garnevio.cashtree.databinding.ItemContactBinding;


public final class BindingHolder extends ViewHolder {
    public static final int VERSION_CODE = 0;
    public final ContactAdapter owner;
    public final ItemContactBinding source;

    public BindingHolder(ContactAdapter contactAdapter, ItemContactBinding transactionDetailBinding) {
        super(transactionDetailBinding.getRoot());
        this.owner = contactAdapter;
        this.source = transactionDetailBinding;
    }
}
