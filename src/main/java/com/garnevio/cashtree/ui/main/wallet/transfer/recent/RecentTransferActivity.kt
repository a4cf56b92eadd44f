/*
 * Shows the wallet's recent transfers in a list with search filtering and pull-to-refresh, and
 * opens a send-to-bank confirmation dialog when the view model's balance stream emits a non-null
 * item. Data comes from WalletViewModel: the full list, the filtered list and the progress flag
 * all drive the same adapter and views. addListener and addObserve use the adapter created in
 * initView, so initView must run before them.
 */
package com.garnevio.cashtree.ui.main.wallet.transfer.recent

import app.transfer.adapter.RecentTransferAdapter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.RecentTransferModel
import com.garnevio.cashtree.databinding.ActivityRecentTransferBinding
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmSendToBank
import com.garnevio.cashtree.utils.CashFormUtils
import android.widget.EditText
import app.callback.ActionDispatcher
import listener.ItemClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rx.Subscription

class RecentTransferActivity :
    BaseActivity<ActivityRecentTransferBinding, WalletViewModel>() {

    /**
     * Late-initialised in initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemTransferAdapter: RecentTransferAdapter

    /**
     * Held so the balance stream can be released in onDestroy and replaced if addObserve runs
     * again.
     */
    private var balanceSubscription: Subscription? = null

    companion object {
        val DEFAULT_TYPE = 0

        /** Back from outside the class (DispatchClickListener 22). */
        @JvmStatic
        fun onBackPressedBridged(activity: RecentTransferActivity) = activity.onBackPressed()
    }

    override fun getViewBinding(): ActivityRecentTransferBinding {
        return ActivityRecentTransferBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): WalletViewModel {
        return ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun onDestroy() {
        // Without this the stream could still call back after destroy and show a dialog on a dead
        // fragment manager.
        balanceSubscription?.unsubscribe()
        balanceSubscription = null
        super.onDestroy()
    }


    override fun initView() {
        binding.appBar.apply {
            tvTitle.text = getString(R.string.title_recent_transfer)
        }

        // Results arrive through the recentTransfers observer registered in addObserve.
        viewModel.getTransactions()

        binding.apply {
            itemTransferAdapter = RecentTransferAdapter()

            rcvRecentTransfer.let {
                it.layoutManager = LinearLayoutManager(this@RecentTransferActivity)
                it.adapter = itemTransferAdapter
            }

        }

    }

    override fun addListener() {
        binding.apply {
            appBar.ivBack.setOnClickListener { super.onBackPressed() }

            // Each text change is handled on its own: typing "ab" filters by "a" then "ab", and
            // clearing the field reloads the full list. Collection stops when lifecycleScope is
            // cancelled.
            CashFormUtils.textChangesFlow(layoutSearch.searchField as EditText).onEach {
                if (!it.isNullOrEmpty()) {
                    viewModel.filterRecentTransfers(it.toString())
                } else {
                    viewModel.getTransactions()
                }
            }.launchIn(lifecycleScope)

            // Tapping a row starts a bank account inquiry, and its result reaches
            // balanceSubject.below.
            itemTransferAdapter.clickListener = ActionDispatcher(this@RecentTransferActivity, 15)
            onActionClicked(app.callbacks.FailureHandler(1))

            swpTransferRecent.setOnRefreshListener {
                // The spinner is cleared at once, and loading feedback comes from onProgress
                // instead.
                swpTransferRecent.isRefreshing = false
                viewModel.getTransactions()
            }
        }

    }

    override fun addObserve() {
        // This and filteredRecentTransfers both replace the adapter's items, so the list shows
        // whichever emitted last.
        viewModel.recentTransfers.observe(this) {
            if (it.isNotEmpty()) {
                itemTransferAdapter.setItems(it)
            } else {
                // Placeholder item for the empty state
                itemTransferAdapter.setItems(listOf(RecentTransferModel(viewType = 1)))
            }
        }

        // Drops any earlier subscription so that only one listener can open the dialog.
        balanceSubscription?.unsubscribe()
        balanceSubscription = viewModel.balanceSubject.subscribe { item ->
            if (item != null) {
                DialogConfirmSendToBank(null).show(supportFragmentManager, "dialogSendToBank")
            }
        }

        viewModel.filteredRecentTransfers.observe(this) {
            if (it.isNotEmpty()) {
                itemTransferAdapter.setItems(it)
            } else {
                // Placeholder item for the empty state
                itemTransferAdapter.setItems(listOf(RecentTransferModel(viewType = 1)))
            }
        }

        viewModel.onProgress.observe(this) {
            binding.apply {
                // The progress view and the list swap visibility, so only one of them is ever
                // shown.
                progressRecentTransfer.root.visibility=if(it)View.VISIBLE
                else View.GONE
                swpTransferRecent.visibility=if(!it)View.VISIBLE
                else View.GONE
            }
        }

        viewModel.onErrorCode.observe(this){
            handleFailure(it)
        }
    }
}
