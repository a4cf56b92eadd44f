/*
 * Shows recent transfer recipients in a RecyclerView, using each model's viewType to choose the
 * row layout. setItems replaces the backing list and redraws everything. onCreateViewHolder builds
 * a card row for type 0 and an empty-state row for any other type. onBindViewHolder fills only
 * card rows, setting account name, number and bank icon, and wires each click to that row's model.
 */
package app.transfer.adapter;

import app.camera.CommonHelpers;
import app.shop.adapter.WalletClickListener;
import app.ui.binding.CardContentBinding;
import app.ui.binding.SearchBarBinding;
import app.ui.list.BankNotFoundHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.garnevio.cashtree.R;
import com.garnevio.cashtree.data.model.RecentTransferModel;

import images.ImageExtensions;
import listener.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RecentTransferAdapter extends RecyclerView.Adapter {
    public ItemClickListener clickListener;
    /**
     * Owned by the adapter. setItems copies element references into it, so later changes to the
     * caller's list stay hidden until setItems runs again.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Clears before adding so the list is replaced rather than appended; an empty list leaves no
     * rows. notifyDataSetChanged rebinds every visible row without per-item animation.
     */
    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "recentTransferModel");
        ArrayList arrayList = this.items;
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A null viewType counts as 0, the card row.
        Integer viewType = ((RecentTransferModel) items.get(position)).getViewType();
        return viewType != null ? viewType.intValue() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Rows built as BankNotFoundHolder carry no item data and are skipped.
        if (holder instanceof RecentTransferViewHolder) {
            RecentTransferViewHolder recentTransferViewHolder = (RecentTransferViewHolder) holder;
            Object object = this.items.get(i);
            Intrinsics.checkNotNullExpressionValue(object, "get(...)");
            RecentTransferModel model = (RecentTransferModel) object;
            CardContentBinding bandContentBinding = recentTransferViewHolder.binding;
            bandContentBinding.subtitleText.setText(model.getAccountName());
            bandContentBinding.titleText.setText(model.getAccountNumber());
            ImageView imageView = (ImageView) bandContentBinding.badgeView;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivIcon");
            String bankIcon = model.getBankIcon();
            // A missing icon URL is passed as an empty string, with ic_bank given to loadImage as
            // the drawable.
            ImageExtensions.loadImage(imageView, bankIcon == null ? "" : bankIcon, R.drawable.ic_bank);
            // The listener captures the owning adapter and this row's model at bind time. A
            // recycled view is therefore re-wired on every bind and never keeps a stale item.
            bandContentBinding.root.setOnClickListener(new WalletClickListener(16, recentTransferViewHolder.adapter, model));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Any non-zero type yields the empty-state row, not just 1.
        if (i != 0) {
            SearchBarBinding search = SearchBarBinding.inflateEmptyWallet(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new BankNotFoundHolder(search, 0);
        } else {
            View inflateView = CommonHelpers.inflateView(viewGroup, R.layout.item_recent_transfer, viewGroup, false);
            // i2 tracks the id of the child currently being looked up, so a failed lookup can be
            // named. Each child must be found before the next one is tried.
            int i2 = R.id.cv_content;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflateView, R.id.cv_content);
            if (cardView != null) {
                i2 = R.id.iv_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.iv_icon);
                if (imageView != null) {
                    i2 = R.id.iv_icon_bg;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.iv_icon_bg);
                    if (imageView2 != null) {
                        i2 = R.id.tv_body;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_body);
                        if (textView != null) {
                            i2 = R.id.tv_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_title);
                            if (textView2 != null) {
                                i2 = R.id.tv_title_header;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tv_title_header);
                                if (textView3 != null) {
                                    CardContentBinding bandContentBinding = new CardContentBinding(
                                            (ConstraintLayout) inflateView,
                                            cardView,
                                            imageView,
                                            imageView2,
                                            textView,
                                            textView2,
                                            textView3);
                                    return new RecentTransferViewHolder(this, bandContentBinding);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null. For example, if tv_body is absent, i2 is
            // R.id.tv_body and the message ends with that resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
        }
    }
}
