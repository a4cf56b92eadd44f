package com.garnevio.cashtree.ui.main.wallet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevio.cashtree.ui.base.BaseFragment

/**
 * Asks for the next history page once a history list is scrolled down to its last row, unless a
 * page is already loading or the last page was reached. kind picks the fragment: 3 CTT, 4 point,
 * any other cash history.
 */
class HistoryScrollListener(private val fragment: BaseFragment<*>, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as LinearLayoutManager
        if (dy <= 0 || manager.findLastVisibleItemPosition() < manager.itemCount - 1) return
        when (kind) {
            3 -> with(fragment as HistoryCttTransactionFragment) { if (!loadingMore && showEmptyState) viewModel.getHistoryWallet(page + 1) }
            4 -> with(fragment as HistoryPointTransactionFragment) { if (!isLoading && hasMore) viewModel.getHistoryWallet(page + 1) }
            else -> with(fragment as HistoryTransactionFragment) { if (!isLoadingMore && isRefreshing) viewModel.getHistoryWallet(page + 1) }
        }
    }
}
