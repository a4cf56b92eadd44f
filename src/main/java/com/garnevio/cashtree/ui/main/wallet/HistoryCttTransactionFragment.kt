/*
 * Shows a wallet's transaction history in a list, driven by LiveData from a WalletViewModel shared
 * at activity scope. Observers toggle a progress bar and a shimmer placeholder and copy paging
 * flags into fields. Two list streams feed updateTransactions: one replaces the shown rows and the
 * other appends a page. initView must run before addObserve, since it creates the list layout and
 * the view model the observers read.
 */
package com.garnevio.cashtree.ui.main.wallet

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.navigation.Navigator
import app.util.DateUtils
import app.wallet.FragmentIndex
import app.wallet3.WalletTransactionAdapter
import spans.SpanUtils

import com.garnevio.cashtree.data.model.TransactionItemModel
import com.garnevio.cashtree.data.model.WalletHistoryModel
import app.ui.binding.FragmentHistoryTransactionBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter


class HistoryCttTransactionFragment :
    BaseFragment<FragmentHistoryTransactionBinding>(FragmentHistoryTransactionBinding::inflate) {

    lateinit var viewModel: WalletViewModel
    /**
     * Follows refreshState, the same value that shows or hides the progress bar.
     */
    var loadingMore = false
    /**
     * Copied from swapState on every emission; nothing in this class reads it.
     */
    var showEmptyState = false
    val pagingHelper = Navigator()
    /**
     * Starts at 1 and is overwritten by every errorState value.
     */
    var page = 1

    val adapter = WalletTransactionAdapter()

    override fun addListener() {
        // Row clicks open the transaction detail (see WalletClickListener kind 9); 0 = CTT history.
        adapter.listener = FragmentIndex(this, 0)

        // Load more when scrolling
        binding.recyclerView.addOnScrollListener(HistoryScrollListener(this, 3))
    }

    override fun addObserve() {
        viewModel.refreshState.observe(viewLifecycleOwner) { isLoadMore ->
            binding.progressBar.visibility = if (isLoadMore) View.VISIBLE else View.GONE
            loadingMore = isLoadMore
        }

        viewModel.historyWallet.observe(viewLifecycleOwner) { isRefresh ->
            binding.shimmer.root.visibility = if (isRefresh) View.VISIBLE else View.GONE
            // The shimmer and the content are never shown together: true shows the shimmer and
            // hides the content.
            binding.contentLayout.visibility = if (isRefresh) View.GONE else View.VISIBLE
        }

        viewModel.errorState.observe(viewLifecycleOwner) { pageCount ->
            page = pageCount // Update the `page` variable
        }

        viewModel.swapState.observe(viewLifecycleOwner) { hasMoreData ->
            showEmptyState = hasMoreData
        }

        viewModel.bankAccountList.observe(viewLifecycleOwner) { walletHistoryModels ->
            updateTransactions(walletHistoryModels, replace = true)
        }

        // Null emissions are ignored, and a non-null list is appended as a further page.
        viewModel.topupState.observe(viewLifecycleOwner) { it ->
            if (it != null) {
                updateTransactions(it, replace = false)
            }
        }
    }

    override fun initView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HistoryCttTransactionFragment.adapter
        }
        // An activity-scoped provider gives every fragment of the same activity the same instance.
        // viewModel is lateinit, so the observers throw if they are added before this runs.
        viewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]
    }

    private fun updateTransactions(transactions: List<WalletHistoryModel>, replace: Boolean = false) {
        // An empty result replaces everything shown with one empty item, unless it is an
        // appended page and rows are already shown.
        if (transactions.isEmpty()) {
            // There is no transaction data
            if (replace || adapter.items.isEmpty()) {
                adapter.setItems(listOf(ItemTransactionAdapter.EmptyItem(""))) // Show the empty item if the list is empty
            }
        } else {
            // Show a list of transaction
            val transactionList: List<ItemTransactionAdapter.TransactionItem> = transactions.map {
                // A null idTransaction becomes an empty string. A null icon or label becomes the
                // text "null" through the string template. A missing status stays null.
                ItemTransactionAdapter.TransactionItem(
                    TransactionItemModel(
                        idTransaction = it.idTransaction ?: "",
                        icon = "${it.icon}",
                        title = "${it.label}",
                        status = it.status?.let { it1 -> SpanUtils.toSpanned(it1) },
                        amount = SpanUtils.formatAmount("${it.amount}", it.color, it.trxType, it.type),
                        date = DateUtils.convertDate(it.date,"yyyy-mm-dd", "dd/mm/yyyy"),
                    )
                )
            }
            if (replace) {
                adapter.setItems(transactionList) // Replace the shown items with the new data
            }else{
                // Appending changes the adapter's list in place and then redraws every row. For
                // example, 10 shown rows plus a page of 5 gives 15.
                adapter.items.addAll(transactionList)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
