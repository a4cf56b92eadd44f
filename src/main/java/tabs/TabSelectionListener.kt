package tabs

import com.google.android.material.tabs.TabLayout
import com.garnevio.cashtree.ui.main.wallet.WalletFragment

/**
 * Wallet history tabs (kind 1): selecting a tab switches the history type the view model loads,
 * in page order point, cash, ctt.
 */
class TabSelectionListener(private val fragment: WalletFragment, private val kind: Int) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.viewModel.setSelectedType(listOf("point", "cash", "ctt").getOrElse(tab.position) { "point" })
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
