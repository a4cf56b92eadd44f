package com.garnevio.cashtree.ui.main.wallet

import android.annotation.SuppressLint
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.u_2
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.TransactionItemModel
import com.garnevio.cashtree.data.model.WalletHistoryModel
import com.garnevio.cashtree.databinding.FragmentHistoryTransactionBinding
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.EmptyItem
import com.garnevio.cashtree.ui.main.wallet.item.ItemTransactionAdapter.TransactionItem
import dates.convertDateFormat
import loading.LoadingAdapter
import spans.toAmountSpanned
import spans.toSpanned
import app.wallet3.WalletTransactionAdapter

/**
 * Shows wallet transaction history. The shared view model feeds it full lists, appended pages and
 * loading flags.
 */
class HistoryTransactionFragment : BaseFragment<FragmentHistoryTransactionBinding>(FragmentHistoryTransactionBinding::inflate) {

    lateinit var viewModel: WalletViewModel

    var isLoadingMore = false
    var isRefreshing = false
    var page = 1
    val loadingAdapter = LoadingAdapter()
    val transactionAdapter = WalletTransactionAdapter()

    override fun addListener() {
        transactionAdapter.listener = {
            if (it.itemId == R.id.btnDetail) {
                // Every field but color goes through a string template, so a null field arrives as
                // the text "null".
                val body = bundleOf(
                    "idTransaction" to "${it.idTransaction}",
                    "status" to "${it.status}",
                    "label" to "${it.label}",
                    "icon" to "${it.icon}",
                    "color" to it.color,
                    "amount" to "${it.amount}",
                    "date" to "${it.date}",
                    "postBy" to "${it.postBy}",
                    "type" to "${it.type}",
                    "methodType" to "${it.methodType}"
                )
                findNavController().navigate(R.id.fromWalletToTransferProcess, body)
            }
        }

        binding.recyclerView.h(u_2(this, 5))
    }

    companion object {
        // Shows an empty item for an empty history; otherwise replaces the list when isReset, else appends to it.
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun updateList(fragment: HistoryTransactionFragment, transactionHistory: List<WalletHistoryModel>, isReset: Boolean) {
            if (transactionHistory.isEmpty()) {
                // An empty history replaces every row with one EmptyItem, even when the call was
                // meant to append.
                fragment.transactionAdapter.setItems(listOf(EmptyItem("")))
            } else {
                val items = transactionHistory.map {
                    TransactionItem(
                        TransactionItemModel(
                            idTransaction = it.idTransaction ?: "",
                            icon = "${it.icon}",
                            label = "${it.label}",
                            status = it.status?.toSpanned(),
                            amount =  "${it.amount}".toAmountSpanned(it.color, it.trxType, it.type),
                            date = it.date.convertDateFormat("yyyy-mm-dd", "dd/mm/yyyy")
                        )
                    )
                }
                if (isReset){
                    fragment.transactionAdapter.setItems(items)
                } else {
                    // Items are added to the adapter's list in place, so the whole list is
                    // redrawn.
                    fragment.transactionAdapter.items.addAll(items)
                    fragment.transactionAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun addObserve() {
        viewModel.loadingState.e(viewLifecycleOwner) {
            binding.pbMore.visibility = if (it) View.VISIBLE else View.GONE
            isLoadingMore = it
        }
        viewModel.transferProcessState.e(viewLifecycleOwner) {
            page = it
        }
        viewModel.qrisState.e(viewLifecycleOwner) {
            isRefreshing = it
        }
        // walletBalance lists replace all rows, while transactionList lists below are appended.
        viewModel.walletBalance.e(viewLifecycleOwner) { updateList(this, it, true) }

        viewModel.historyWallet.e(viewLifecycleOwner) {
            // Shimmer and list are shown alternately, never both at once.
            binding.shimmer.root.visibility = if (it) View.VISIBLE else View.GONE
            binding.lnrRcv.visibility = if (it) View.GONE else View.VISIBLE
        }
        // A null list is ignored and the current rows stay.
        viewModel.transactionList.e(viewLifecycleOwner) { transactionList ->
            transactionList?.let { updateList(this, it, false) }
        }
    }

    override fun initView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = transactionAdapter
        }
        // Scoped to the activity, so fragments of the same activity share one WalletViewModel
        // instance.
        viewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]
    }

}
