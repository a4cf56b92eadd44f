/*
 * Acts as a swipe-to-refresh listener for five screens and as a tab configurator for the
 * membership sheet, using kind to pick the refresh branch. data and owner are untyped and cast
 * inside each method, so an instance only works for the branch that its kind and arguments match.
 * A wrong pairing fails with ClassCastException. onConfigureTab ignores kind and always casts data
 * and owner to the membership config and sheet.
 */
package app.ui.common

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.main.wallet.transfer.recent.RecentTransferActivity
import k8.DateUtils
import oc.TabItem
import oc.TabMenuConfigurator
import p5.RefreshListener
import app.ui.binding.FragmentInboxBinding

/**
 * Swipe-to-refresh callback for several screens, picked by [kind], and tab setup
 * for the membership bottom sheet.
 */
class RefreshBinder(val kind: Int, val data: Any, val owner: Any) : RefreshListener, TabMenuConfigurator {
    /**
     * Maps to kind 5, which falls through to the else branch, with the layout as data and the
     * activity as owner.
     */
    constructor(activity : RecentTransferActivity, layout : SwipeRefreshLayout) : this(5, layout, activity)

    /**
     * Kinds 0 to 3 stop the spinner before starting their loads; the else branch starts its load
     * and then stops the spinner.
     */
    override fun onRefresh() {
        when (kind) {
            0 -> {
                val layout = data as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                val fragment = owner as com.garnevio.cashtree.ui.main.inbox.InboxFragment
                with(fragment) {
                    layout.isRefreshing = false
                    val emptyView = (binding as FragmentInboxBinding).emptyState.root
                    // The empty state is hidden before page 1 loads, and reloadInbox follows the
                    // load request.
                    emptyView.visibility = View.GONE
                    viewModel.loadInbox(1)
                    reloadInbox()
                }
                return Unit
            }
            1 -> {
                val layout = data as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                val activity = owner as com.garnevio.cashtree.ui.main.notification.NotificationActivity
                with(activity) {
                    layout.isRefreshing = false
                    // Paging flags are reset so that loading restarts from page 1 with no
                    // last-page stop carried over.
                    page = 1
                    isLoading = false
                    isLastPage = false
                    (viewModel as com.garnevio.cashtree.ui.main.notification.NotificationViewModel).loadNotifications(page)
                }
                return Unit
            }
            2 -> {
                val layout = data as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                val fragment = owner as com.garnevio.cashtree.ui.main.shop.ShopFragment
                (layout).isRefreshing = false
                (fragment.viewModel).loadShop(fragment.requireContext())
                return Unit
            }
            3 -> {
                val layout = data as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                val fragment = owner as com.garnevio.cashtree.ui.main.wallet.WalletFragment
                with(fragment) {
                    layout.isRefreshing = false
                    // Wallet data is requested with a null argument first, then the history list.
                    viewModel.loadWallet(null)
                    viewModel.loadWalletHistory()
                }
                return Unit
            }
            else -> {
                val activity = owner as com.garnevio.cashtree.ui.main.wallet.transfer.recent.RecentTransferActivity
                val layout = data as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
                with(activity) {
                    (viewModel as com.garnevio.cashtree.ui.main.wallet.WalletViewModel).loadRecentTransfers()
                    layout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Positions other than 0 and 1 get the custom tab layout but no label, icon or alpha.
     */
    override fun onConfigureTab(tab: TabItem, position: Int) {
        val config = data as com.garnevio.cashtree.data.model.MembershipConfig
        val sheet = owner as com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet
        tab.setCustomView(R.layout.layout_history_tab)
        // Both lookups cast to non-null types, so a missing custom view or child fails here.
        val tvLabel = tab.customView?.findViewById<android.view.View>(R.id.tv_label) as android.widget.TextView
        val vBackground = tab.customView?.findViewById<android.view.View>(R.id.v_background) as android.view.View
        when (position) {
            0 -> {
                // The label is null when any link from basic to name is null; otherwise formatType
                // shapes the text.
                tvLabel.text = (config.basic?.membershipType?.name?.let { DateUtils.formatType(it) })
                sheet.viewBinding?.ivMembership?.let {
                    // Only the basic tab loads an icon into ivMembership.
                    com.bumptech.glide.e_2.K(it, config.basic?.icon.toString(), 0, 6)
                }
                sheet.viewBinding?.tvUpgrade?.let {
                    it.text = sheet.getString(R.string.wallet_label_upgrade_to_basic)
                }
                // The first tab is drawn fully opaque, while the second dims its label to half and
                // hides its background.
                tvLabel.alpha = 1f
                vBackground.alpha = 1f
            }
            1 -> {
                tvLabel.text = (config.premium?.membershipType?.name?.let { DateUtils.formatType(it) })
                sheet.viewBinding?.tvUpgrade?.let {
                    it.text = sheet.getString(R.string.wallet_label_upgrade_to_premium)
                }
                tvLabel.alpha = 0.5f
                vBackground.alpha = 0f
            }
        }
    }
}
