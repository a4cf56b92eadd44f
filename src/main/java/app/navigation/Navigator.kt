package app.navigation

import androidx.fragment.app.FragmentActivity
import com.garnevio.cashtree.common.enummodel.TypeTransaction
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.DetailTransactionDialog

/** Opens wallet screens from the history lists; each history fragment holds one. */
class Navigator {
    companion object {
        /** Shows the detail of one transaction over [activity]. */
        @JvmStatic
        fun openTransactionDetail(activity: FragmentActivity, idTransaction: String, type: TypeTransaction) {
            DetailTransactionDialog(idTransaction, type).show(activity.supportFragmentManager, "DetailTransactionDialog")
        }
    }
}
