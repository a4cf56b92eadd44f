/*
 * Routes taps on the wallet screen to one action per listener, chosen by the integer kind fixed at
 * construction; the clicked view itself is ignored. Each action opens another activity, forwards
 * an action type to the fragment's view model, or shows the membership bottom sheet. Two branches
 * first read the "create_pin" flag from session preferences and, when it is true, open the PIN
 * creation screen instead.
 */
package app.wallet

import android.view.View
import app.prefs.SessionPreferences
import logging.Logger2
import com.garnevio.cashtree.common.enummodel.ActionTypeClicked
import com.garnevio.cashtree.common.enummodel.TypeMember
import com.garnevio.cashtree.ui.auth.pin.CreatePinActivity
import com.garnevio.cashtree.ui.main.notification.NotificationActivity
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.syncaccount.SyncAccountActivity
import com.garnevio.cashtree.ui.swap.SwapPointCashActivity

/**
 * Click handler for the wallet screen; [kind] selects which action runs.
 */
class WalletClickListener(
    @JvmField val fragment: WalletFragment,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.startActivity(NotificationActivity::class.java)
            // Passes the fragment's current visibility value straight in as the hidden argument.
            1 -> fragment.setBalanceHidden(fragment.balanceVisible)
            2 -> fragment.viewModel.onActionClicked(ActionTypeClicked.QRIS)
            3 -> {
                // The return leaves onClick, so the sync screen is skipped whenever the flag is
                // true; a missing key reads as false.
                if ((fragment.viewModel.memberRepository as SessionPreferences).preferences.getBoolean("create_pin", false)) { fragment.startActivity(CreatePinActivity::class.java); return }
                fragment.startActivity(SyncAccountActivity.newIntent(fragment.requireActivity()))
            }
            4 -> fragment.startActivity(SwapPointCashActivity.newIntent(fragment.requireActivity()))
            5 -> {
                when (fragment.membership) {
                    TypeMember.MEMBERSHIP_DEFAULT -> {
                        // Default members get no sheet; the view model is asked for membership
                        // info with a null argument instead.
                        fragment.viewModel.getMembershipInfo(null)
                    }
                    else -> {
                        if ((fragment.viewModel.memberRepository as SessionPreferences).preferences.getBoolean("create_pin", false)) { fragment.startActivity(CreatePinActivity::class.java); return }
                        Logger2.log(5, fragment.mTag, "typeMember: ${fragment.membership}")
                        MembershipBottomSheet(fragment.membership).show(
                            fragment.childFragmentManager,
                            "membershipBottomSheet"
                        )
                    }
                }
            }
            // Kinds 2 and 6 send the same QRIS action.
            6 -> fragment.viewModel.onActionClicked(ActionTypeClicked.QRIS)
            // Kind 7 is top-up; any other value, such as a negative number or one above 7, falls
            // through to transfer.
            7 -> fragment.viewModel.onActionClicked(ActionTypeClicked.TOPUP)
            else -> fragment.viewModel.onActionClicked(ActionTypeClicked.TRANSFER)
        }
    }
}
