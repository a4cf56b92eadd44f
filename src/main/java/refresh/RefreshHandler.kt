package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garnevio.cashtree.ui.main.wallet.WalletFragment

/**
 * Pull-to-refresh of the wallet (kind 3): reloads balance, membership and swap balance. The
 * spinner then follows the view model's progress.
 */
class RefreshHandler(
    private val kind: Int,
    private val refreshLayout: SwipeRefreshLayout,
    private val fragment: WalletFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        refreshLayout.isRefreshing = false
        fragment.viewModel.getWalletBalance()
        fragment.viewModel.getMembershipInfo(null)
        fragment.viewModel.getSwapBalance()
    }
}
