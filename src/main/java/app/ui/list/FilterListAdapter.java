/*
 * Shows a single-type list of filter choices, one radio button per row. Each item pairs a pair of
 * strings with a checked flag. The first string becomes the button label, and the flag sets
 * whether the button is checked. onCreateViewHolder inflates the row and throws if the radio
 * button is missing. onBindViewHolder fills the row and attaches a click listener carrying the
 * adapter, the item and its position.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.camera.CommonHelpers;
import app.ui.binding.FilterHeaderBinding;
import listener.ItemClickListener;

import com.garnevio.cashtree.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class FilterListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list reference itself, so later changes the caller makes
     * to that list are what the adapter shows.
     */
    public final List<Pair<Pair<String, String>, Boolean>> items;
    /**
     * -1 stands for no selection; nothing in this class changes it.
     */
    public int selectedIndex = -1;
    public ItemClickListener itemListener;

    public FilterListAdapter(ArrayList<Pair<Pair<String, String>, Boolean>> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the null check, so a holder of another type fails with
        // ClassCastException.
        FilterItemHolder filterItemHolder = (FilterItemHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterItemHolder, "holder");
        Pair<Pair<String, String>, Boolean> pair = this.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "title");
        FilterHeaderBinding filterHeaderBinding = filterItemHolder.binding;
        ((RadioButton) filterHeaderBinding.auxView).setText((CharSequence) pair.getFirst().getFirst());
        RadioButton radioButton = (RadioButton) filterHeaderBinding.auxView;
        // Checked state is set on every bind, so a recycled button takes this item's flag rather
        // than keeping the previous item's.
        radioButton.setChecked(pair.getSecond().booleanValue());
        // The position captured here is the one at bind time and goes stale if items shift without
        // a rebind.
        radioButton.setOnClickListener(new app.ui.common.ItemClickListener(filterItemHolder.adapter, pair, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflateView = CommonHelpers.inflateView(viewGroup, R.layout.item_filter_history_transaction, viewGroup, false);
        int viewId = R.id.rb_filter;
        RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(inflateView, viewId);
        if (radioButton != null) {
            return new FilterItemHolder(this, new FilterHeaderBinding((ConstraintLayout) inflateView, radioButton, 2));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(viewId)));
    }
}
