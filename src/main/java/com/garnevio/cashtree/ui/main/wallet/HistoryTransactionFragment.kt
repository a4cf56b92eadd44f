/*
 * Shows a wallet transaction history in a RecyclerView backed by WalletTransactionAdapter, fed by
 * a WalletViewModel scoped to the hosting activity. initView attaches the adapter and fetches the
 * view model. addObserve then maps LiveData emissions onto view visibility, the paging fields and
 * the list through updateList. Lists from bankAccountList replace the rows, while lists from
 * topupState are appended.
 */
package com.garnevio.cashtree.ui.main.wallet

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnevio.cashtree.data.model.TransactionItemModel
import com.garnevio.cashtree.data.model.WalletHistoryModel
import app.ui.binding.FragmentHistoryTransactionBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.EmptyItem
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.TransactionItem
import app.navigation.Navigator
import app.util.DateUtils
import app.wallet.FragmentIndex
import spans.SpanUtils
import app.wallet3.WalletTransactionAdapter

class HistoryTransactionFragment : BaseFragment<FragmentHistoryTransactionBinding>(FragmentHistoryTransactionBinding::inflate) {

    /**
     * lateinit, so addObserve throws UninitializedPropertyAccessException if it runs before
     * initView has assigned this.
     */
    lateinit var viewModel: WalletViewModel

    /**
     * These three fields are written only by the observers in addObserve; page starts at 1 and is
     * then overwritten by each errorState value.
     */
    var isLoadingMore = false
    var isRefreshing = false
    var page = 1
    val loadingAdapter = Navigator()
    val transactionAdapter = WalletTransactionAdapter()

    override fun addListener() {
        // Row clicks open the transaction detail (see WalletClickListener kind 9); 2 = cash history.
        transactionAdapter.listener = FragmentIndex(this, 2)

        binding.recyclerView.addOnScrollListener(HistoryScrollListener(this, 5))
    }

    companion object {
        // Shows an empty item for an empty history; otherwise replaces the list when isReset, else appends to it.
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun updateList(fragment: HistoryTransactionFragment, transactionHistory: List<WalletHistoryModel>, isReset: Boolean) {
            if (transactionHistory.isEmpty() && isReset) {
                // An empty history replaces every row with one EmptyItem when the list is reset;
                // an empty appended page leaves the rows as they are.
                fragment.transactionAdapter.setItems(listOf(EmptyItem("")))
            } else {
                // String templates turn a null icon, label or amount into the text "null", whereas
                // a null idTransaction becomes "" and a null status stays null.
                val items = transactionHistory.map {
                    TransactionItem(
                        TransactionItemModel(
                            idTransaction = it.idTransaction ?: "",
                            icon = "${it.icon}",
                            title = "${it.label}",
                            status = it.status?.let { status -> SpanUtils.toSpanned(status) },
                            amount = SpanUtils.formatAmount("${it.amount}", it.color, it.trxType, it.type),
                            date = DateUtils.convertDateFormat(it.date, "yyyy-mm-dd", "dd/mm/yyyy")
                        )
                    )
                }
                if (isReset){
                    fragment.transactionAdapter.setItems(items)
                } else {
                    // Appending changes the adapter's list in place, and notifyDataSetChanged then
                    // rebinds every visible row, not only the new ones.
                    fragment.transactionAdapter.items.addAll(items)
                    fragment.transactionAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun addObserve() {
        viewModel.refreshState.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            isLoadingMore = it
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            page = it
        }
        viewModel.swapState.observe(viewLifecycleOwner) {
            isRefreshing = it
        }
        // Every bankAccountList emission resets the list, so an empty one leaves a single
        // EmptyItem.
        viewModel.bankAccountList.observe(viewLifecycleOwner) { updateList(this, it, true) }

        viewModel.historyWallet.observe(viewLifecycleOwner) {
            // The shimmer and the content layout always take opposite visibilities, so exactly one
            // of them shows.
            binding.shimmer.root.visibility = if (it) View.VISIBLE else View.GONE
            binding.contentLayout.visibility = if (it) View.GONE else View.VISIBLE
        }
        // A null emission is skipped; a non-null list, even an empty one, goes down the append
        // path.
        viewModel.topupState.observe(viewLifecycleOwner) { transactionList ->
            transactionList?.let { updateList(this, it, false) }
        }
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = transactionAdapter
        }
        // With the activity as owner, each fragment of that activity that asks this way gets the
        // same WalletViewModel instance.
        viewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]
    }

}
