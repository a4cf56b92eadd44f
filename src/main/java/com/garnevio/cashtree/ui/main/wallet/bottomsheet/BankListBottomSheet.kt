/*
 * Shows a full-height bottom sheet that lists banks from the shared WalletViewModel, with a search
 * field that filters the rows already loaded. onFirstLaunch requests page 1 and creates the
 * adapter. Because mAdapter is lateinit, addListener and addObserve must run only after
 * onFirstLaunch, or Kotlin throws UninitializedPropertyAccessException. LiveData observers drive
 * the two progress bars and the adapter rows: stateLiveData replaces all rows and walletState
 * appends to them. Search input is collected on lifecycleScope and written straight into the
 * adapter, and the ViewModel is called only when the field is emptied.
 */
package com.garnevio.cashtree.ui.main.wallet.bottomsheet

import app.ui.list.BankListAdapter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressListBinding
import app.ui.binding.SearchBarBinding
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.callback.ActionDispatcher
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BankListItem
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.utils.CashFormUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BankListBottomSheet(
    val callback: (BankListItem) -> Unit,
) : BaseBottomDialogFragment<ProgressListBinding>() {
    /**
     * sharedViewModel hands back the activity-scoped WalletViewModel, so requests made here and
     * state observed here are shared with other screens using the same instance.
     */
    private val viewModel: WalletViewModel by sharedViewModel()

    private lateinit var mAdapter: BankListAdapter
    override fun isFullParentHeight() = true

    override fun addListener() {
        mAdapter.adapterItemClickListener = ActionDispatcher(this, 8)
        (viewBinding?.searchBarBinding?.searchField as EditText?)?.let(CashFormUtils::textChangesFlow)
            ?.onEach {
                // The query filters whatever stateLiveData currently holds into the adapter only;
                // an emptied field reloads page 1.
                if (!it.isNullOrEmpty()) {
                    // Matching is a case-insensitive substring test, so query "ba" keeps a bank
                    // named "Alba" but drops one whose name is null. A null stateLiveData value or
                    // no match at all yields one viewType 1 placeholder row.
                    val filtered = viewModel.stateLiveData.value?.filter {bank->
                            bank.name?.contains(it.toString(),true) == true
                        }.orEmpty().ifEmpty { listOf(BankListItem(viewType = 1)) }
                    mAdapter.items.clear()
                    mAdapter.items.addAll(filtered)
                    mAdapter.notifyDataSetChanged()
                } else {
                    // Clearing does not restore rows locally; it reissues the page-1 request, and
                    // the stateLiveData observer refills the adapter.
                    viewModel.getBankList(1)
                }
            }?.launchIn(lifecycleScope)
    }

    override fun addObserve() {
        // A null viewBinding skips the visibility update for either progress bar.
        viewModel.onProgress.observe(this) {
            val binding = viewBinding
            binding?.pagingBar?.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.membershipState.observe(this) {
            val binding = viewBinding
            binding?.loadingBar?.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The !! throws NullPointerException if the LiveData ever holds null.
        viewModel.stateLiveData.observe(this) { list ->
            if (list!!.isNotEmpty()){
                // Every non-empty emission replaces all adapter rows.
                mAdapter.items.clear()
                mAdapter.items.addAll(list)
                mAdapter.notifyDataSetChanged()
            }else{
                // Show a single empty-state row
                listOf(BankListItem(viewType = 1)).let {
                    mAdapter.items.clear()
                    mAdapter.items.addAll(it)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // Appends to the current rows without clearing, so each non-empty emission extends
        // whatever stateLiveData last set. An empty emission leaves the list unchanged.
        viewModel.walletState.observe(this) {
            if (it.isNotEmpty()) {
                mAdapter.items.addAll(it)
                mAdapter.notifyDataSetChanged()
            }
        }
        viewModel.qrisState.observe(this){
        }
    }

    override fun onFirstLaunch(view: View, savedInstanceState: Bundle?) {
        // Requested before the adapter exists; the result reaches the list only through the
        // stateLiveData observer.
        viewModel.getBankList(1)

        viewBinding?.apply {
            mAdapter = BankListAdapter()
            val layoutManager = LinearLayoutManager(requireContext())
            itemList.layoutManager = layoutManager
            itemList.adapter = mAdapter
        }
    }

    override fun getUiBinding(): ProgressListBinding {
        val view = cloneLayoutInflater.inflate(R.layout.bottomsheet_bank_list, null, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.layout_search
        val layoutSearch = ViewBindings.findChildViewById<View>(view, R.id.layout_search)
        if (layoutSearch != null) {
            val searchBarBinding = SearchBarBinding.bindSearch(layoutSearch)
            id = R.id.pb_more
            val pbMore = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_more)
            if (pbMore != null) {
                id = R.id.progress_bank_list
                val progressBankList = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bank_list)
                if (progressBankList != null) {
                    id = R.id.rcv_bank_list
                    val rcvBankList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_bank_list)
                    if (rcvBankList != null) {
                        id = R.id.textView2
                        // textView2 must be present for binding to succeed, but it is not passed
                        // into ProgressListBinding.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView2) != null) {
                            id = R.id.view8
                            val view8 = ViewBindings.findChildViewById<View>(view, R.id.view8)
                            if (view8 != null) {
                                return ProgressListBinding(
                                    view as ConstraintLayout,
                                    searchBarBinding,
                                    pbMore,
                                    progressBankList,
                                    rcvBankList,
                                    view8
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if pb_more is absent, id was last set to R.id.pb_more, so the message
        // reports that resource's name rather than a later one.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isCancelAble(): Boolean {
        return true
    }
}
