package app.ui.click;

import android.view.View;

import app.ui.common.MultiTypeAdapter;

import listener.ItemClickListener;

/**
 * Row click of a MultiTypeAdapter list: hands the item at position (kept from bind time) to the
 * adapter's callback; without a callback the click is ignored. kind 1 is the bank list.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final int kind;

    public AdapterItemClickListener(MultiTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ItemClickListener callback = adapter.callback;
        if (callback != null) {
            callback.onItemClick(adapter.items.get(position));
        }
    }
}
