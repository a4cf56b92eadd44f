package com.garnevio.cashtree.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevio.cashtree.listener.ItemClickListener;
import com.garnevio.cashtree.listener.LoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of T: subclasses name the row layout and bind each item. It reports
 * row taps, asks its {@link LoadMoreListener} for more rows when the list is scrolled to its end,
 * and shows a status row below the items while a load-more message or a load error is set (tapping
 * the error row tries again).
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
	private static final int TYPE_STATUS = Integer.MIN_VALUE;

	private final Context context;
	private final RecyclerView.LayoutManager layoutManager;
	private List<T> data;

	private ItemClickListener itemClickListener;
	private LoadMoreListener loadMoreListener;

	/**
	 * loadingMore is set while a requested page is pending and keeps the end of the list from
	 * asking again; statusMessage is shown in the status row, which exists only while it is set.
	 */
	private boolean loadingMore;
	private boolean loadError;
	private String statusMessage;

	private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			if (dy > 0 && getLastVisiblePosition() >= getItemCount() - 1) {
				requestMore();
			}
		}
	};

	public RecyclerAdapter(Context context, List<T> data, RecyclerView.LayoutManager layoutManager) {
		this.context = context;
		this.data = data != null ? data : new ArrayList<T>();
		this.layoutManager = layoutManager;
	}

	/**
	 * The row layout for a view type. Subclasses override this or {@link #getLayoutId(int)}.
	 */
	public int getItemLayoutId(int viewType) {
		throw new IllegalStateException(getClass().getName() + " names no row layout");
	}

	/**
	 * The row layout for a view type; by default {@link #getItemLayoutId(int)}.
	 */
	public int getLayoutId(int viewType) {
		return getItemLayoutId(viewType);
	}

	/**
	 * The view type of the item at position; one type unless overridden.
	 */
	protected int getViewType(int position) {
		return 0;
	}

	public abstract void bindData(RecyclerViewHolder holder, int position, T item);

	@Override
	public int getItemViewType(int position) {
		return hasStatusRow() && position == data.size() ? TYPE_STATUS : getViewType(position);
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == TYPE_STATUS) {
			TextView statusView = new TextView(context);
			statusView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
			statusView.setPadding(padding, padding, padding, padding);
			statusView.setGravity(Gravity.CENTER);
			return new RecyclerViewHolder(statusView);
		}
		View itemView = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
		final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int position = holder.getAdapterPosition();
				if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
					itemClickListener.onItemClick(v, position);
				}
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_STATUS) {
			((TextView) holder.itemView).setText(statusMessage);
			holder.itemView.setOnClickListener(loadError ? new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setLoadError(false, "");
					requestMore();
				}
			} : null);
			return;
		}
		bindData(holder, position, data.get(position));
	}

	@Override
	public int getItemCount() {
		return data.size() + (hasStatusRow() ? 1 : 0);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		recyclerView.addOnScrollListener(scrollListener);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		recyclerView.removeOnScrollListener(scrollListener);
	}

	public List<T> getData() {
		return data;
	}

	/**
	 * Shows list in place of the current items; the list itself is kept, not copied.
	 */
	public void setData(List<T> list) {
		data = list != null ? list : new ArrayList<T>();
		loadingMore = false;
		notifyDataSetChanged();
	}

	/**
	 * Appends a page of items below the current ones.
	 */
	public void addData(List<T> list) {
		loadingMore = false;
		if (list != null) {
			data.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void setOnItemClickListener(ItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setLoadMoreListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	/**
	 * Sets whether a page is being loaded, with the message the status row shows meanwhile (none
	 * when empty). Clears a load error.
	 */
	public void setLoadMoreStatus(boolean loading, String message) {
		boolean hadStatusRow = hasStatusRow();
		loadingMore = loading;
		loadError = false;
		statusMessage = message;
		if (hadStatusRow || hasStatusRow()) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Shows message in the status row as a load error (tapping it asks for the rows again), or
	 * clears the error.
	 */
	public void setLoadError(boolean error, String message) {
		boolean hadStatusRow = hasStatusRow();
		loadError = error;
		loadingMore = false;
		statusMessage = error ? message : null;
		if (hadStatusRow || hasStatusRow()) {
			notifyDataSetChanged();
		}
	}

	private boolean hasStatusRow() {
		return !TextUtils.isEmpty(statusMessage);
	}

	private void requestMore() {
		if (!loadingMore && !loadError && loadMoreListener != null) {
			loadingMore = true;
			loadMoreListener.onLoadMore();
		}
	}

	private int getLastVisiblePosition() {
		if (layoutManager instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		}
		return RecyclerView.NO_POSITION;
	}
}
