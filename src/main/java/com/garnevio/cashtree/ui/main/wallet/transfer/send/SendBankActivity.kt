/*
 * Screen for sending money to a bank account: it checks and binds its layout by hand, loads recent
 * transfers through WalletViewModel and lists them in a RecyclerView. initView must run before
 * addObserve and addListener, because both use the adapter that initView creates. Observers fill
 * the adapter with fetched or filtered transfers, or with a single placeholder model when a list
 * is empty. Typing in the search field either filters or refetches. A balance subscription opens a
 * confirmation dialog, and the subscription is dropped when the activity is destroyed.
 */
package com.garnevio.cashtree.ui.main.wallet.transfer.send

import app.transfer.adapter.RecentTransferAdapter
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.RecentTransferModel
import com.garnevio.cashtree.ui.base.BaseActivity
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmSendToBank
import com.garnevio.cashtree.utils.CashFormUtils
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogAddBankAccount
import app.callback.ActionDispatcher
import listener.ItemClickListener
import app.ui.binding.CardListBinding
import app.ui.binding.SearchBarBinding
import app.ui.binding.ShimmerBinding
import app.ui.binding.TitleBarBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SendBankActivity : BaseActivity<CardListBinding, WalletViewModel>() {
    /**
     * Set only in initView; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var itemTransferAdapter: RecentTransferAdapter

    /**
     * Looks up each required child in a fixed order and sets id before each lookup, so the error
     * names the first view that is missing. For example, if app_bar is found but cv_content is
     * not, id is cv_content when the lookups stop, and the exception reports that resource's name.
     */
    override fun getViewBinding(): CardListBinding {
        // Inflated with no parent and attachToRoot false; the root must be a ConstraintLayout,
        // because it is cast to one when the binding is built.
        val view = layoutInflater.inflate(R.layout.activity_send_bank_account, null, false)
        // Id of the view checked last, reported if it is missing
        var id = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBar != null) {
            val toolbar = TitleBarBinding.bindTitleBar(appBar)
            id = R.id.cv_content
            val cardView = ViewBindings.findChildViewById<CardView>(view, R.id.cv_content)
            if (cardView != null) {
                id = R.id.iv_icon_bg
                // The icon, plus, filter, label and title views are only checked for presence and
                // are not kept in the binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon_bg) != null) {
                    id = R.id.iv_plus_add_bank
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_plus_add_bank) != null) {
                        id = R.id.layout_search
                        val searchLayout = ViewBindings.findChildViewById<View>(view, R.id.layout_search)
                        if (searchLayout != null) {
                            val header = SearchBarBinding.bindSearch(searchLayout)
                            id = R.id.progress_send_bank
                            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progress_send_bank)
                            if (progressView != null) {
                                // The cast assumes the progress view is a ShimmerFrameLayout; any
                                // other type throws ClassCastException instead of the missing-view
                                // error below.
                                val shimmer = ShimmerBinding(progressView as ShimmerFrameLayout, 0)
                                id = R.id.rv_transaction
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_transaction)
                                if (recyclerView != null) {
                                    id = R.id.tv_filter
                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_filter) != null) {
                                        id = R.id.tv_label_transactions
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_label_transactions) != null) {
                                            id = R.id.tv_title
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                                return CardListBinding(
                                                    view as ConstraintLayout,
                                                    toolbar,
                                                    cardView,
                                                    header,
                                                    shimmer,
                                                    recyclerView,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A provider scoped to this activity returns the same WalletViewModel across configuration
     * changes.
     */
    override fun getViewModelClass(): WalletViewModel = ViewModelProvider(this)[WalletViewModel::class.java]

    override fun initView() {
        binding.toolbar.tvTitle.text = getString(R.string.label_send_to_bank)
        // The fetch starts before observers are attached, so its result arrives through the
        // recentTransfers observer registered in addObserve.
        viewModel.getTransactions()
        itemTransferAdapter = RecentTransferAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SendBankActivity)
            adapter = itemTransferAdapter
        }
    }

    override fun addObserve() {
        viewModel.run {
            recentTransfers.observe(this@SendBankActivity) {
                // An empty result is replaced by one model with viewType 1, the same type
                // EmptyItem uses, so the list shows a single row instead of nothing.
                if (it.isNotEmpty()){
                    itemTransferAdapter.setItems(it)
                } else {
                    itemTransferAdapter.setItems(listOf(RecentTransferModel(viewType = 1)))
                }
            }

            // Filtered results get the same empty handling, and whichever of the two LiveData
            // emitted last decides what the list shows.
            filteredRecentTransfers.observe(this@SendBankActivity) {
                if (it.isNotEmpty()){
                    itemTransferAdapter.setItems(it)
                } else {
                    itemTransferAdapter.setItems(listOf(RecentTransferModel(viewType = 1)))
                }
            }

            // Every non-null balance emission shows a new DialogConfirmSendToBank, so repeated
            // emissions open repeated dialogs.
            val balanceSubscription = balanceSubject.subscribe {
                if (it != null) {
                    DialogConfirmSendToBank(null).show(supportFragmentManager, "dialogSendToBank")
                }
            }
            // The subscription is not tied to the lifecycle on its own; without this observer, the
            // subject would keep this activity's callback after destroy.
            this@SendBankActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    balanceSubscription.unsubscribe()
                }
            })

            // true shows the shimmer and sets the list to GONE; false does the reverse.
            onProgress.observe(this@SendBankActivity) {
                binding.shimmer.root.isVisible = it
                binding.recyclerView.isGone = it
            }

            // Error codes go to handleFailure, which BaseActivity provides.
            onErrorCode.observe(this@SendBankActivity) {
                handleFailure(it)
            }
        }
    }

    override fun addListener() {
        // The card and the back arrow share SendBankClickListener, told apart by the integer
        // passed with it.
        binding.cardView.setOnClickListener(wallet.bank.SendBankClickListener(this, 0))

        itemTransferAdapter.clickListener = ActionDispatcher(this, 16)

        // The cast assumes the search bar's field is an EditText.
        val searchField = binding.header.searchField as EditText
        CashFormUtils.textChangesFlow(searchField)
            .onEach {
                // Non-empty text filters the list. Cleared or null text refetches the full list
                // from the view model rather than restoring an earlier one. Collection runs in
                // lifecycleScope, so it stops when the activity is destroyed.
                if (!it.isNullOrEmpty()) {
                    viewModel.filterRecentTransfers(it.toString())
                } else {
                    viewModel.getTransactions()
                }
            }.launchIn(lifecycleScope)

        onActionClicked(ItemClickListener {
        })

        binding.toolbar.ivBack.setOnClickListener(wallet.bank.SendBankClickListener(this, 1))

    }
}
