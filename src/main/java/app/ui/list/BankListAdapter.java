/*
 * Shows bank entries in a RecyclerView and picks each row's layout from the item's own view type.
 * View type 0 inflates a bank row with an icon and a title and wraps it in a BankItemHolder. Any
 * other type gets a BankNotFoundHolder showing a not-found message. Only BankItemHolder rows are
 * bound: the icon is loaded, the name is set and a WalletClickListener carrying the adapter and
 * the item is attached. Callers fill the public items list, and changes show up only after the
 * usual RecyclerView notify calls.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CommonHelpers;
import app.ui.binding.SearchBarBinding;
import app.ui.binding.TitleBarBinding;
import app.shop.adapter.WalletClickListener;

import images.ImageExtensions;

import listener.ItemClickListener;

import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.BankListItem;

import java.util.ArrayList;

public final class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<BankListItem> items = new ArrayList<>();
    public ItemClickListener adapterItemClickListener;


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int n) {
        // The type comes straight from the item. An item reporting 0 gets a bank row in
        // onCreateViewHolder, and any other value gets the not-found row.
        return items.get(n).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Not-found rows carry no per-item data, so binding skips them.
        if(holder instanceof BankItemHolder) {
            BankItemHolder bankHolder = (BankItemHolder) holder;
            BankListItem bankListItem = this.items.get(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bankListItem, "get(...)");
            BankListItem item = bankListItem;
            TitleBarBinding binding = bankHolder.binding;
            ImageView imageView = binding.ivBack;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "ivBank");
            String bankIcon = item.getBankIcon();
            // loadImage always receives a non-null string; an item without an icon passes an empty
            // one.
            if (bankIcon == null) {
                bankIcon = "";
            }
            ImageExtensions.loadImage(imageView, bankIcon);
            binding.tvTitle.setText(item.getName());
            // A fresh listener is made on every bind, so a recycled row's click always refers to
            // the item bound last.
            WalletClickListener listener = new WalletClickListener(5, bankHolder.adapter, item);
            binding.root.setOnClickListener(listener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // 0 is the same value as BankItemHolder.TYPE_BANK.
        if (viewType == 0) {
            View inflateView = CommonHelpers.inflateView(viewGroup, R.layout.item_bank_list, viewGroup, false);
            int viewId = R.id.iv_bank;
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflateView, viewId);
            if (imageView != null) {
                viewId = R.id.tv_title;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflateView, viewId);
                if (textView != null) {
                    return new BankItemHolder(this, new TitleBarBinding((LinearLayout) inflateView, imageView, textView, 0));
                }
            }
            // Reached when either child view is absent from the inflated layout. viewId still
            // holds the ID that failed the lookup, so the message names the view that was missing.
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(viewId)));
        }
        // Every view type other than 0 falls through to the not-found layout, which is inflated
        // into the parent.
        SearchBarBinding binding = SearchBarBinding.inflateEmptyWallet(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new BankNotFoundHolder(binding);
    }
}
