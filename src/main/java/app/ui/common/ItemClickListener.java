/*
 * One click handler shared by three adapters, chosen by kind: 0 for MultiTypeAdapter rows holding
 * an Inbox, 1 for NotificationListAdapter rows, and any other value for FilterListAdapter titles.
 * The first two cases stamp the captured position onto the item and hand it to the adapter's
 * listener. The filter case reports a label and moves the selection. Each case checks its listener
 * for null first, so a click made before a listener is set reaches no listener.
 */
package app.ui.common;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;


import adapters.ListViewHolder;
import adapters.NotificationListAdapter;

import app.ui.list.FilterItemHolder;
import app.ui.list.FilterListAdapter;

import com.garnevio.cashtree.data.model.response.Inbox;
import com.garnevio.cashtree.data.model.response.Notification;

import kotlin.Pair;


public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object data;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, Object data, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object data = this.data;
        RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                Inbox item = (Inbox) data;
                // These checks throw if the adapter or the item is null at click time.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                listener.ItemClickListener itemClickListener = adapter.callback;
                if (itemClickListener != null) {
                    // position is the value captured when this handler was built, not one read at
                    // click time.
                    item.setPosition(position);
                    itemClickListener.onItemClick(item);
                }
                return;
            }
            case 1: {
                NotificationListAdapter adapter = (NotificationListAdapter) owner;
                Notification item2 = (Notification) data;
                int holderFlags = ListViewHolder.STABILITY;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "$item");
                listener.ItemClickListener itemClickListener2 = adapter.clickListener;
                if (itemClickListener2 != null) {
                    item2.setPosition(position);
                    itemClickListener2.onItemClick(item2);
                }
                return;
            }
            default: {
                FilterListAdapter adapter = (FilterListAdapter) owner;
                Pair title = (Pair) data;
                int holderFlags = FilterItemHolder.TYPE_FILTER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "$title");
                listener.ItemClickListener listener = adapter.itemListener;
                if (listener != null) {
                    // title's first element is itself a Pair of labels, and title's second element
                    // is not used here.
                    Pair labels = (Pair) title.getFirst();
                    // Prefer the second label when it is not empty, otherwise fall back to the first
                    listener.onItemClick((String) (((CharSequence) labels.getSecond()).length() > 0
                            ? labels.getSecond()
                            : labels.getFirst()));
                }
                // The whole list is redrawn only when the selection moves, so the old and new rows
                // both update; clicking the row that is already selected skips the refresh.
                if (adapter.selectedIndex != position) {
                    adapter.selectedIndex = position;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
