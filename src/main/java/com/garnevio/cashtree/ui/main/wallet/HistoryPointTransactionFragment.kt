/*
 * Shows a paged list of wallet transactions in a RecyclerView, fed by LiveData from an
 * activity-scoped WalletViewModel. Observers copy the view model's flags into the fragment's
 * paging fields (isLoading, page, hasMore) and toggle the progress bar, shimmer and content views.
 * bankAccountList emissions rebuild the list from scratch, while topupState emissions append rows.
 * showTransactions maps each WalletHistoryModel to a TransactionItem before handing it to the
 * adapter. initView must run before addObserve, because the observers read viewModel.
 */
package com.garnevio.cashtree.ui.main.wallet

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnevio.cashtree.data.model.TransactionItemModel
import com.garnevio.cashtree.data.model.WalletHistoryModel
import app.ui.binding.FragmentHistoryTransactionBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.AdapterItem
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.EmptyItem
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.TransactionItem
import app.navigation.Navigator
import app.util.DateUtils
import app.wallet.FragmentIndex
import spans.SpanUtils
import app.wallet3.WalletTransactionAdapter

class HistoryPointTransactionFragment :
    BaseFragment<FragmentHistoryTransactionBinding>(FragmentHistoryTransactionBinding::inflate) {
    /**
     * Refreshes replace the adapter's rows through setItems, while appends add to its items list
     * directly and then redraw.
     */
    val adapter = WalletTransactionAdapter()
    lateinit var viewModel: WalletViewModel
    /**
     * The observers in addObserve write page, isLoading and hasMore; the scroll listener receives
     * this fragment.
     */
    var page = 1
    var isLoading = false
    var hasMore = false
    val pageLoader = Navigator()
    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Scoping to requireActivity() returns the same WalletViewModel instance to every fragment
        // of the activity.
        viewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]
    }

    override fun addListener() {
        binding.recyclerView.addOnScrollListener(
            HistoryScrollListener(this, 4)
        )
        // Row clicks open the transaction detail (see WalletClickListener kind 9); 1 = point history.
        adapter.listener = FragmentIndex(this, 1)
    }

    override fun addObserve() {
        // A true value shows the progress bar and marks a load in progress.
        viewModel.refreshState.observe(viewLifecycleOwner) {
            binding.progressBar.visibility =
                if (it) View.VISIBLE else View.GONE
            isLoading = it
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            page = it
        }
        // true shows the shimmer placeholder and hides the content; false does the reverse.
        viewModel.historyWallet.observe(viewLifecycleOwner) {
            binding.shimmer.root.visibility =
                if (it) View.VISIBLE else View.GONE
            binding.contentLayout.visibility =
                if (it) View.GONE else View.VISIBLE
        }
        viewModel.swapState.observe(viewLifecycleOwner) {
            hasMore = it
        }
        viewModel.bankAccountList.observe(viewLifecycleOwner) {
            showTransactions(it, true)
        }
        // A null emission is ignored, so the current rows stay.
        viewModel.topupState.observe(viewLifecycleOwner) {
            it?.let { it1 -> showTransactions(it1, false) }
        }
    }

    private fun showTransactions(list: List<WalletHistoryModel>, isRefresh: Boolean) {
        // An empty first page replaces everything shown with a single EmptyItem placeholder; an
        // empty appended page leaves the rows as they are.
        if (list.isEmpty() && isRefresh) adapter.setItems(listOf(EmptyItem("")))
        else {
            // Each history entry becomes one row. A null id becomes "", and icon and label go
            // through string templates, so null ones render as "null".
            val items = ArrayList<AdapterItem>(list.size)
            list.forEach {
                items.add(
                    TransactionItem(
                        TransactionItemModel(
                            it.idTransaction ?: "",
                            "${it.icon}",
                            "${it.label}",
                            it.status?.let { it1 -> SpanUtils.toSpanned(it1) },
                            SpanUtils.formatAmount(
                                "${it.amount}",
                                it.color,
                                it.trxType,
                                it.type
                            ),
                            DateUtils.convertFormat(
                                it.date,
                                "yyyy-mm-dd",
                                "dd/mm/yyyy"
                            )
                        )
                    )
                )
            }
            // For example, a refresh with 3 entries leaves exactly 3 rows, while appending 3 to 10
            // gives 13 and redraws the whole list.
            if (isRefresh) adapter.setItems(items)
            else {
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
