/*
 * Shows a grid of phone-credit or e-wallet products for the menu passed in the intent. The view
 * model loads the product list, and its melveRiaData, onProgress and onErrorCode outputs drive the
 * screen. getViewBinding binds the layout by hand and fails loudly on any missing view. initView
 * sets the title and starts the request that matches the menu, then attaches the two-column grid.
 * Results are appended to the shared adapter with ad slots mixed in. A PageNotFound failure turns
 * into an empty-list item, and any other failure is only logged.
 */
package com.garnevio.cashtree.ui.main.shop.phone

import images.loadImage
import app.shop.adapter.MelveRiaItemAdapter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeMenuShop
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.ui.base.BaseActivity
import app.shop.adapter.MelveRiaItemAdapter.AdProgrammaticItem
import app.shop.adapter.MelveRiaItemAdapter.EmptyItem
import app.shop.adapter.MelveRiaItemAdapter.MelveRiaItem
import app.ui.binding.CardItemBinding2
import app.ui.binding.DashboardBinding
import app.callback.ActionDispatcher
import android.content.Context
import android.content.Intent
import app.ui.binding.ShimmerBinding
import app.ui.binding.TitleBarBinding
import logging.Logger2
import app.melveria.BalanceSpanSizeLookup
import melveria.TopUpMelveRiaViewModel

class TopUpMelveRiaActivity : BaseActivity<ViewBinding, ViewModel>() {
    companion object {
        const val DEFAULT_INDEX: Int = 0

        /** Opens the product list of menuShop (phone credit or e-wallet). */
        @JvmStatic
        fun createIntent(context: Context, menuShop: TypeMenuShop): Intent =
            Intent(context, TopUpMelveRiaActivity::class.java).putExtra("TopUpMelveRia.MenuShop", menuShop)

        /** The app bar's back action (DispatchClickListener 12). */
        @JvmStatic
        fun onBackPressedBridged(activity: TopUpMelveRiaActivity) = activity.onBackPressed()
    }

    /**
     * One adapter instance is filled by the melveRiaData observer and also carries the click
     * dispatcher, so both work on the same item list.
     */
    private val adapter: MelveRiaItemAdapter = MelveRiaItemAdapter()
    /**
     * The activity must be started through createIntent, because a missing or mistyped extra makes
     * this cast throw on first access.
     */
    val menuShop: TypeMenuShop by lazy {
        intent.getSerializableExtra("TopUpMelveRia.MenuShop") as TypeMenuShop
    }

    /**
     * Inflates without a parent and checks each required view in nesting order, returning as soon
     * as the last lookup succeeds.
     */
    override fun getViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_top_up_phone_balance, null, false)
        // Each required child view is looked up by hand; a missing one fails with its resource name.
        var id = R.id.app_bar
        // id always holds the ID of the top-level lookup in progress, so the final throw names the
        // first missing view.
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.app_bar)
        if (appBarView != null) {
            val appBar = TitleBarBinding.bindTitleBar(appBarView)
            id = R.id.progress_top_up_phone_balance
            val progressView = ViewBindings.findChildViewById<View>(view, R.id.progress_top_up_phone_balance)
            if (progressView != null) {
                val progress = ShimmerBinding(progressView as ShimmerFrameLayout, 5)
                id = R.id.rv_top_up_phone_balance
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.rv_top_up_phone_balance) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.view_account_balance
                    val accountView = ViewBindings.findChildViewById<View>(view, R.id.view_account_balance)
                    if (accountView != null) {
                        // The card's children are tracked in a separate childId and reported
                        // through accountView's resources, because they are searched inside the
                        // card and not the root.
                        var childId = R.id.iv_provider
                        val ivProvider = ViewBindings.findChildViewById<View>(accountView, R.id.iv_provider) as ImageView?
                        if (ivProvider != null) {
                            childId = R.id.tv_account_number
                            val tvAccountNumber = ViewBindings.findChildViewById<View>(accountView, R.id.tv_account_number) as TextView?
                            if (tvAccountNumber != null) {
                                childId = R.id.tv_phone_number
                                val tvPhoneNumber = ViewBindings.findChildViewById<View>(accountView, R.id.tv_phone_number) as TextView?
                                if (tvPhoneNumber != null) {
                                    val accountBalance = CardItemBinding2(
                                        accountView as CardView, ivProvider, tvAccountNumber, tvPhoneNumber, 0
                                    )
                                    val viewProvider = ViewBindings.findChildViewById<View>(view, R.id.view_provider) as Group?
                                    if (viewProvider != null) {
                                        return DashboardBinding(
                                            view as ConstraintLayout, appBar, progress, recyclerView, accountBalance, viewProvider
                                        )
                                    }
                                    // id is set only after this lookup fails, since the success
                                    // path returns first; without this line the message would name
                                    // view_account_balance.
                                    id = R.id.view_provider
                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + accountView.resources.getResourceName(childId))
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun getViewModelClass(): ViewModel {
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        return ViewModelProvider(this)[TopUpMelveRiaViewModel::class.java]
    }

    override fun addListener() {
        (binding as DashboardBinding).titleBar.ivBack.setOnClickListener {
            // Calls the base class's onBackPressed directly, skipping any override in this class.
            super.onBackPressed()
        }

        // A product click opens the payment screen for its PhonePrice and this menu.
        adapter.clickListener = ActionDispatcher(this, 6)
    }

    override fun addObserve() {
        with(viewModel as TopUpMelveRiaViewModel) {
            // Each emission makes exactly one of the two views visible. true shows body.root and
            // hides group, and false does the reverse.
            onProgress.observe(this@TopUpMelveRiaActivity) { isProgress ->
                val activityBinding = binding as DashboardBinding
                activityBinding.body.root.visibility = if (isProgress) View.VISIBLE else View.GONE
                activityBinding.group.visibility = if (isProgress) View.GONE else View.VISIBLE
            }

            onErrorCode.observe(this@TopUpMelveRiaActivity) {
                handleFailure(it)
            }

            melveRiaData.observe(this@TopUpMelveRiaActivity) {
                val phoneResponse = it.providerResponse
                // The footer card must have been bound; if it is null, the !! throws on the first
                // emission.
                val accountBalance = (binding as DashboardBinding).footer!!
                accountBalance.titleText.text = phoneResponse?.phone

                // If the provider or its image URL is null, the current image is left unchanged.
                phoneResponse?.imgUrl?.let {url -> accountBalance.image.loadImage(url) }

                it.phonePriceResponse?.let {  phonePrice ->
                    phonePrice.forEachIndexed { index, phonePrice ->
                        adapter.addItems(listOf(MelveRiaItem(phonePrice)))

                        // An ad slot follows every fourth balance item.
                        val position = (index + 1) % 4
                        // Example: with 9 prices, indices 3 and 7 give position 0, so ad slots
                        // follow the 4th and 8th items and none follows the 9th.
                        if (position == 0) adapter.addItems(listOf(AdProgrammaticItem("00000000-0000-0000-0000-000000000000")))
                    }
                }
            }
        }
    }

    override fun initView() {
        with(binding as DashboardBinding) {
            // Any menu other than TYPE_PHONE_BALANCE gets the e-wallet title.
            titleBar.tvTitle.text = when (menuShop) {
                TypeMenuShop.TYPE_PHONE_BALANCE -> {
                    getString(R.string.label_phone_credit)
                }
                else -> {
                    getString(R.string.label_top_up_e_wallet)
                }
            }

            with(viewModel as TopUpMelveRiaViewModel) {
                // The same split picks the request: phone balance loads the phone list, and every
                // other menu loads e-money products.
                when(menuShop) {
                    TypeMenuShop.TYPE_PHONE_BALANCE -> {
                        getListMelveRia()
                    }
                    else -> {
                        getListProductEMoney()
                    }
                }
            }

            val gridLayout = GridLayoutManager(this@TopUpMelveRiaActivity, 2)
            // BalanceSpanSizeLookup decides how many of the two columns each item takes.
            gridLayout.spanSizeLookup = BalanceSpanSizeLookup(this)

            recyclerView.layoutManager = gridLayout
            recyclerView.adapter = adapter
        }
    }

    /**
     * A PageNotFound failure adds one EmptyItem and stops there. Any other failure is only logged,
     * so the user sees no message for it.
     */
    override fun handleFailure(failure: Failure) {
        if (failure is Failure.PageNotFound) {
            adapter.addItems(listOf(EmptyItem("List balance empty")))
            return
        }
        Logger2.log(5, tag, "Failure: $failure")
    }
}
