/*
 * Shows the transfer-method screen: a list of two fixed service rows under a wallet card that
 * displays the balance. initView builds and attaches the adapter. addObserve copies the view
 * model's balance, loading flag and error code into the views and the failure handler. addListener
 * wires the copy icon, the header back view and pull-to-refresh. getViewBinding inflates the
 * layout by hand and checks that every required child exists. All of these read `binding`, so that
 * binding has to be built before they run.
 */
package com.garnevio.cashtree.ui.main.wallet.transfer.method

import app.ui.common.MultiTypeAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.ActionDispatcher
import app.shop.adapter.WalletClickListener
import app.ui.binding.FilterHeaderBinding
import app.ui.binding.TransactionDetailBinding
import listener.ItemClickListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.TypeOfServiceModel
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.ui.base.BaseActivity
import app.ui.binding.SwipeListBinding

class TransferMethodActivity :BaseActivity<SwipeListBinding, TransferMethodViewModel>() {

    companion object {
        /**
         * Because this is 0, the adapter argument `initialValue + 4` evaluates to 4.
         */
        const val initialValue = 0

        /** Back from outside the class (DispatchClickListener 21). */
        @JvmStatic
        fun onBackPressedBridged(activity: TransferMethodActivity) = activity.onBackPressed()
    }

    var flag = false
    /**
     * Assigned only in initView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * ViewModelProvider keeps one instance per activity scope across configuration changes, so the
     * balance load that the view model starts in init does not repeat on rotation.
     */
    override fun getViewModelClass(): TransferMethodViewModel =
        ViewModelProvider(this)[TransferMethodViewModel::class.java]



    override fun initView() {
        with(binding) {
            // The rows are passed in display order: recent transfers first, then bank account.
            mAdapter = MultiTypeAdapter(
                initialValue + 4,
                listOf(
                    TypeOfServiceModel(
                        R.drawable.ic_time_purple,
                        "1212",
                        "Recent Transfer"

                    ),
                    TypeOfServiceModel(
                        R.drawable.ic_bank,
                        "1212",
                        "Send to Bank Account"
                    )
                )
            )

            recyclerView.layoutManager = LinearLayoutManager(this@TransferMethodActivity)
            recyclerView.adapter = mAdapter
            mAdapter.setCallback(ActionDispatcher(this@TransferMethodActivity, 14))
            onActionClicked(app.callbacks.FailureHandler(2))
        }
    }

    override fun addObserve() {
        // Each emitted balance replaces the text. dividerView is cast to TextView, so if the
        // layout binds a different view type at that position, this throws ClassCastException.
        viewModel.walletBalance.observe(this) { it: WalletBalance ->

            (binding.content.dividerView as TextView).text =it.walletBalance
        }
        viewModel.onProgress.observe(this) {
            binding.swipeRefresh.isRefreshing = it
        }
        // Error codes go to handleFailure, which is inherited from BaseActivity.
        viewModel.onErrorCode.observe(this) {
            handleFailure(failure = it)
        }

    }

    override fun addListener() = with(binding) {

        content.copyIcon.setOnClickListener(WalletClickListener(15, this@TransferMethodActivity, this))
        // Calls the superclass onBackPressed directly, so any override of it in this class is
        // skipped.
        header.auxView.setOnClickListener {
            super@TransferMethodActivity.onBackPressed()
        }

        // The refresh listener is a RefreshStopTask on the same layout. Nothing here asks the view
        // model to reload.
        swipeRefresh.setOnRefreshListener(app.ui.refresh.RefreshStopTask(swipeRefresh, 0))
    }

    override fun getViewBinding(): SwipeListBinding {
        // Inflates with no parent and attachToRoot set to false, so the root gets no layout params
        // from a container.
        val view = layoutInflater.inflate(R.layout.activity_transfer_method, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.app_bar
        val appBarView = ViewBindings.findChildViewById<View>(view, id)
        if (appBarView != null) {
            val appBar = FilterHeaderBinding.bindBack(appBarView)
            id = R.id.include2
            val include2View = ViewBindings.findChildViewById<View>(view, id)
            if (include2View != null) {
                val include2 = TransactionDetailBinding.bindWalletCard(include2View)
                id = R.id.rv_recent_transfer_method
                val rvRecentTransferMethod = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (rvRecentTransferMethod != null) {
                    id = R.id.swp_tranfer_method
                    val swpTranferMethod = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (swpTranferMethod != null) {
                        id = R.id.tv_desc
                        // tv_desc and tv_label are only checked for presence. Neither one is
                        // stored in the binding.
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_label
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                // The root is cast to LinearLayout, so a layout with a different
                                // root type throws ClassCastException.
                                return SwipeListBinding(
                                    view as LinearLayout,
                                    appBar,
                                    include2,
                                    rvRecentTransferMethod,
                                    swpTranferMethod
                                )
                            }
                        }
                    }
                }
            }
        }
        // `id` still holds the first lookup that failed. For example, if swp_tranfer_method is
        // absent, `id` stays R.id.swp_tranfer_method and the message shows that resource's full
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
