/*
 * Routes one View.OnClickListener class to many screens: the integer kind picks a branch, and
 * target is cast to the type that branch expects before anything runs. Many branches close an
 * activity or dismiss a dialog or bottom sheet. Others open a screen, forward an Empty click to an
 * adapter's listener, clear a search field or run the membership flow. Any kind outside 0 to 25
 * falls to the InappActivity branch. Each kind must be paired with a target of the matching type,
 * because a mismatch throws ClassCastException on click, not when the listener is built.
 */
package premium

import android.view.View
import android.widget.EditText
import com.garnevio.cashtree.common.enummodel.TypeMember
import com.garnevio.cashtree.data.model.Empty
import com.garnevio.cashtree.data.model.event.SucessmemberEvent
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment
import com.garnevio.cashtree.ui.main.inbox.InboxFragment
import com.garnevio.cashtree.ui.main.inbox.details.InboxDetailsActivity
import com.garnevio.cashtree.ui.main.notification.NotificationActivity
import com.garnevio.cashtree.ui.main.profile.account.ProfileAccountActivity
import com.garnevio.cashtree.ui.main.profile.help.details.HelpDetailsActivity
import com.garnevio.cashtree.ui.main.profile.help.submenu.SubMenuHelpActivity
import com.garnevio.cashtree.ui.main.shop.ShopFragment
import com.garnevio.cashtree.ui.main.shop.bottomsheet.ComingSoonBottomSheet
import com.garnevio.cashtree.ui.main.shop.dialog.MethodeWalletDialog
import com.garnevio.cashtree.ui.main.shop.phone.TopUpMelveRiaActivity
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.BridgingMembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.CheckKycBottomSheet
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.SignMembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.SuccessMemberBottomSheet
import com.garnevio.cashtree.ui.main.wallet.card.CardActivity
import com.garnevio.cashtree.ui.main.wallet.topup.TopUpInstructionActivity
import com.garnevio.cashtree.ui.main.wallet.topup.TopUpMethodActivity
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.DetailTransactionDialog
import com.garnevio.cashtree.ui.main.wallet.transfer.method.TransferMethodActivity
import com.garnevio.cashtree.ui.main.wallet.transfer.recent.RecentTransferActivity
import com.garnevio.cashtree.ui.swap.SwapPointCashActivity
import com.garnevio.cashtree.ui.swap.item.SwapPointCashAdapter.TypeMissionItem
import com.garnevio.cashtree.ui.termcondition.TermConditionActivity
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity
import com.garnevio.cashtree.ui.webview.InappActivity
import com.garnevio.cashtree.databinding.ActivityInviteFriendsBinding
import app.prefs.put
import app.shop.adapter.MenuTopUpShopAdapter
import app.holder.SwapPointCashAdapter
import vi.TopUpInstructionAdapter

/**
 * Click listener that runs the handler selected by [kind] on [target].
 */
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // For example, kind 0 with a PremiumFragment target opens SwapPointCashActivity, while
        // kind 0 with an InboxFragment target fails the cast at click time.
        when (kind) {
            0 -> (target as PremiumFragment).let { me ->
                me.startActivity(SwapPointCashActivity.newIntent(me.requireActivity()))
            }
            1 -> (target as InboxFragment).let { me ->
                me.startActivity(NotificationActivity::class.java)
            }
            2 -> (target as InboxDetailsActivity).let { me -> me.finish() }
            3 -> (target as NotificationActivity).let { me -> me.finish() }
            4 -> (target as ProfileAccountActivity).let { me -> me.finish() }
            5 -> (target as HelpDetailsActivity).let { me -> me.finish() }
            6 -> (target as SubMenuHelpActivity).let { me -> me.finish() }
            // Kind 7 takes the invite screen's view binding itself rather than a screen, and
            // empties the search field.
            7 -> (target as ActivityInviteFriendsBinding).let { binding ->
                (binding.searchBar.etSearch as EditText).setText("")
            }
            8 -> (target as ShopFragment).let { me ->
                me.startActivity(NotificationActivity::class.java)
            }
            9 -> (target as ComingSoonBottomSheet).let { me -> me.dismiss() }
            10 -> (target as MethodeWalletDialog).let { me -> me.dismiss() }
            // When the adapter has no callback, the ?. call skips it and the click does nothing.
            11 -> (target as MenuTopUpShopAdapter).let { me ->
                me.callback?.onItemClick(Empty.INSTANCE)
            }
            // Kinds 12, 17, 18, 21 and 22 go through each activity's static onBackPressedBridged
            // helper instead of calling finish.
            12 -> TopUpMelveRiaActivity.onBackPressedBridged(target as TopUpMelveRiaActivity)
            13 -> (target as CheckKycBottomSheet).let { me ->
                me.dismiss()
                me.callback.invoke()
            }
            14 -> (target as MembershipBottomSheet).let { me ->
                me.dismiss()

                // BASIC and any type not listed both open SignMembershipBottomSheet; only VITI
                // opens the bridging sheet, which receives this sheet's membershipConfig. Either
                // sheet is shown on the parent fragment manager, not on the dismissed sheet's own
                // manager.
                when (me.typeMember) {
                    TypeMember.BASIC -> {
                        SignMembershipBottomSheet()
                            .show(me.parentFragmentManager, "SignMembershipBottomSheet")
                    }
                    TypeMember.VITI -> {
                        BridgingMembershipBottomSheet(me.membershipConfig)
                            .show(me.parentFragmentManager, "BridgingMembershipBottomSheet")
                    }
                    else -> {
                        SignMembershipBottomSheet()
                            .show(me.parentFragmentManager, "SignMembershipBottomSheet")
                    }
                }
            }
            15 -> (target as SuccessMemberBottomSheet).let { me ->
                me.preferenceManager?.let { preferences ->
                    preferences.preferences.put(Pair(TypeMember.BASIC.name, "type_member"))
                }
                // The event goes out first, then the host activity finishes, then the sheet is
                // dismissed.
                RxBus.sendEvent(SucessmemberEvent(Empty.INSTANCE))
                me.requireActivity().finish()
                me.dismiss()
            }
            16 -> (target as CardActivity).let { me -> me.finish() }
            17 -> TopUpInstructionActivity.onBackPressedBridged(target as TopUpInstructionActivity)
            18 -> TopUpMethodActivity.onBackPressedBridged(target as TopUpMethodActivity)
            19 -> (target as TopUpInstructionAdapter).let { me ->
                me.clickListener?.onItemClick(Empty.INSTANCE)
            }
            20 -> (target as DetailTransactionDialog).let { me -> me.dismiss() }
            21 -> TransferMethodActivity.onBackPressedBridged(target as TransferMethodActivity)
            22 -> RecentTransferActivity.onBackPressedBridged(target as RecentTransferActivity)
            // This listener gets Empty wrapped in TypeMissionItem, unlike kinds 11 and 19, which
            // pass Empty directly.
            23 -> (target as SwapPointCashAdapter).let { me ->
                me.clickListener?.onItemClick(
                    TypeMissionItem(Empty.INSTANCE)
                )
            }
            24 -> (target as TermConditionActivity).let { me -> me.finish() }
            25 -> (target as AskViaEmailActivity).let { me -> me.finish() }
            else -> (target as InappActivity).let { me -> me.finish() }
        }
    }
}
