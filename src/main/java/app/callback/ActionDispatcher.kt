/*
 * Routes item clicks from many screens through one ItemClickListener, where the iD given at
 * construction picks the branch, the type the clicked item is cast to and the type target is cast
 * to. onItemClick either acts at once or hands off to one of five helpers, and each helper
 * switches on iD again to pick its screen. Every branch casts target without checking, so target
 * and iD must match or a ClassCastException is thrown.
 */
package app.callback

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.garnevio.cashtree.common.enummodel.TypeMenuShop
import com.garnevio.cashtree.data.model.BankListItem
import com.garnevio.cashtree.data.model.CountryCode
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.MethodEWalletModel
import com.garnevio.cashtree.data.model.PhonePrice
import com.garnevio.cashtree.data.model.RecentTransferModel
import com.garnevio.cashtree.data.model.ShopBanner
import com.garnevio.cashtree.data.model.SignMethodModel
import com.garnevio.cashtree.data.model.TypeOfServiceModel
import com.garnevio.cashtree.data.model.event.HistoryTransactionEvent
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.auth.bottomsheet.CountryCodeBottomSheet
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsActivity
import com.garnevio.cashtree.ui.main.earn.addetails.AdDetailsViewModel
import com.garnevio.cashtree.ui.main.earn.dailylogin.DailyLoginFragment
import com.garnevio.cashtree.ui.main.earn.premium.PremiumFragment
import com.garnevio.cashtree.ui.main.profile.bottomsheet.DropdownMenuBottomSheet
import com.garnevio.cashtree.ui.main.shop.dialog.MethodeWalletDialog
import com.garnevio.cashtree.ui.main.shop.paymentmethod.ChoosePaymentMethodActivity
import com.garnevio.cashtree.ui.main.shop.phone.TopUpMelveRiaActivity
import com.garnevio.cashtree.ui.main.wallet.WalletFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.BankListBottomSheet
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.FilterHistoryWalletBottomSheet
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.SignMembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogConfirmSendToBank
import com.garnevio.cashtree.ui.main.wallet.topup.TopUpBottomDialogFragment
import com.garnevio.cashtree.ui.main.wallet.topup.TopUpInstructionActivity
import com.garnevio.cashtree.ui.main.wallet.topup.TopUpMethodActivity
import com.garnevio.cashtree.ui.main.wallet.transfer.method.TransferMethodActivity
import com.garnevio.cashtree.ui.main.wallet.transfer.recent.RecentTransferActivity
import com.garnevio.cashtree.ui.main.wallet.transfer.send.SendBankActivity
import com.garnevio.cashtree.ui.splash.SplashActivity
import com.garnevio.cashtree.ui.splash.SplashViewModel
import listener.ItemClickListener
import app.ui.MixpanelTracker
import logging.Logger2

class ActionDispatcher : ItemClickListener {
    /**
     * The screen, dialog or sheet the click acts on; its real type follows from iD, so it is held
     * as Any and cast inside each branch.
     */
    @JvmField
    val target: Any
    /**
     * Read by onItemClick and again by the helper it calls; for example onBankItemSelected uses it
     * to tell id 8 from id 13.
     */
    @JvmField
    val iD: Int

    constructor(target: Any, iD: Int) : super() {
        this.target = target
        this.iD = iD
    }

    /**
     * The item must already have the type its branch casts to; only id 6 casts to a nullable type,
     * so a null item fails every other branch.
     */
    override fun onItemClick(item: Any?) {
        when (iD) {
            0 -> {
                val countryCode = item as CountryCode
                val countryCodeBottomSheet = target as CountryCodeBottomSheet
                countryCodeBottomSheet.onCountrySelected(countryCode)
                countryCodeBottomSheet.dismiss()
            }
            1 -> {
                // Ids 1, 3, 7 and 11 all send failures to handleFailure, which picks the retry
                // action by the same id.
                handleFailure(item as Failure)
            }
            2 -> {
                val shopBanner = item as ShopBanner
                // The fragment's host activity is cast to MainActivity to reach its deeplink
                // handler; a banner without a deep link passes an empty string.
                val requireActivity = (target as DailyLoginFragment).requireActivity()
                (requireActivity as MainActivity).deeplink.openUrl(shopBanner.deepLink ?: "", "")
            }
            3 -> {
                handleFailure(item as Failure)
            }
            4 -> {
                onItemSelected(item as String)
            }
            5 -> {
                val methodEWalletModel = item as MethodEWalletModel
                // Methods not marked ready are ignored, with no tracking and no navigation.
                if (methodEWalletModel.isReady) {
                    val methodeWalletDialog = target as MethodeWalletDialog
                    MixpanelTracker(methodeWalletDialog.requireContext()).trackPageView("Product E-Wallet")
                    val requireActivity2 = methodeWalletDialog.requireActivity()
                    methodeWalletDialog.startActivity(
                        TopUpMelveRiaActivity.createIntent(
                            requireActivity2,
                            TypeMenuShop.TYPE_E_WALLET
                        )
                    )
                }
            }
            6 -> {
                val phonePrice = item as PhonePrice?
                val topUpMelveRiaActivity = target as TopUpMelveRiaActivity
                // A null price falls back to product id 0, so the payment screen always receives
                // an id extra.
                val productId = phonePrice?.id ?: 0

                // The current screen's menu type is forwarded unchanged alongside the product id.
                val value = topUpMelveRiaActivity.menuShop as TypeMenuShop
                val intent = Intent(topUpMelveRiaActivity, ChoosePaymentMethodActivity::class.java)
                intent.putExtra("ChoosePaymentMethod.ProductId", productId)
                intent.putExtra("ChoosePaymentMethod.TypeMenuShop", value)
                topUpMelveRiaActivity.startActivity(intent)
            }
            7 -> {
                handleFailure(item as Failure)
            }
            8 -> {
                onBankItemSelected(
                    item as BankListItem
                )
            }
            9 -> {
                onItemSelected(item as String)
            }
            10 -> {
                val signMethodModel = item as SignMethodModel
                // Only the exact, case-sensitive title Google starts a sign-in; any other method
                // does nothing here.
                if (signMethodModel.title == "Google") {
                    val signMembershipBottomSheet = target as SignMembershipBottomSheet
                    val value = signMembershipBottomSheet.viewModel as WalletViewModel
                    val activity = signMembershipBottomSheet.requireActivity()
                    Logger2.log(2, value.tag, "")
                    val client: GoogleSignInClient? = value.googleSignInClient
                    // The current account is signed out first, so the sign-in flow started below
                    // does not silently reuse it.
                    client?.signOut()
                    val signInClient: GoogleSignInClient = value.googleSignInClient!!
                    // the sign-in intent depends on which sign-in implementation the client reports
                    val intent: Intent = signInClient.signInIntent
                    // The result goes to the hosting activity, not the bottom sheet, under the
                    // view model's googleSignInRequestCode.
                    activity.startActivityForResult(intent, value.googleSignInRequestCode)
                }
            }
            11 -> {
                handleFailure(item as Failure)
            }
            12 -> {
                onServiceSelected(item as TypeOfServiceModel)
            }
            13 -> {
                onBankItemSelected(
                    item as BankListItem
                )
            }
            14 -> {
                onServiceSelected(item as TypeOfServiceModel)
            }
            15 -> {
                onRecentTransferSelected(item as RecentTransferModel)
            }
            16 -> {
                onRecentTransferSelected(item as RecentTransferModel)
            }
            else -> {
                // An id outside 0 to 16 treats the item as a Failure, and handleFailure then
                // reaches its else branch and reloads the splash config.
                handleFailure(item as Failure)
            }
        }
    }

    /**
     * Reached from ids 8 and 13: id 8 hands the bank to the sheet's callback and closes it, while
     * id 13 opens top-up instructions carrying only the bank's code.
     */
    fun onBankItemSelected(it: BankListItem) {
        when (iD) {
            8 -> {
                val bankListBottomSheet = target as BankListBottomSheet
                bankListBottomSheet.callback(it)
                bankListBottomSheet.dismiss()
            }
            else -> {
                val topupMethodActivity = target as TopUpMethodActivity
                val code = it.code
                val intent = Intent(topupMethodActivity, TopUpInstructionActivity::class.java)
                intent.putExtra("TopupActivity.BankCode", code)
                topupMethodActivity.startActivity(intent)
            }
        }
    }

    /**
     * Ids 3 and 7 refresh whatever the failure type; ids 1 and 11 retry only for network, server
     * and not-found failures and ignore the rest; every other id reloads the splash config.
     * Example: id 11 with a ServerError calls retry on the confirm dialog's view model.
     */
    fun handleFailure(it: Failure) {
        when (iD) {
            3 -> {
                val premiumFragment = target as PremiumFragment
                // The adapter's players are cleared before the view model reloads.
                premiumFragment.premiumAdapter.clearPlayers()
                premiumFragment.viewModel.refresh()
            }
            7 -> {
                (target as WalletFragment).viewModel.getMembershipInfo(null)
            }
            11 -> {
                if (it is Failure.NetworkConnection || it is Failure.ServerError || it is Failure.PageNotFound) {
                    (target as DialogConfirmSendToBank).viewModel.retry()
                }
            }
            1 -> {
                if (it is Failure.NetworkConnection || it is Failure.ServerError || it is Failure.PageNotFound) {
                    // The ad is fetched again with the activity's own adId, converted to a string.
                    val adDetailsActivity = target as AdDetailsActivity
                    (adDetailsActivity.viewModel as AdDetailsViewModel).getAdDetails(adDetailsActivity.adId.toString())
                }
            }
            else -> {
                ((target as SplashActivity).viewModel as SplashViewModel).getConfig()
            }
        }
    }

    /**
     * Ids 15 and 16 run the same lookup from different screens, passing the recent transfer's
     * account number and bank code as strings to WalletViewModel.getBankAccount.
     */
    fun onRecentTransferSelected(model: RecentTransferModel) {
        when (iD) {
            15 -> {
                ((target as RecentTransferActivity).viewModel as WalletViewModel).getBankAccount(model.accountNumber.toString(), model.bankCode.toString())
            }
            else -> {
                ((target as SendBankActivity).viewModel as WalletViewModel).getBankAccount(model.accountNumber.toString(), model.bankCode.toString())
            }
        }
    }

    /**
     * Id 12 only closes the top-up sheet and ignores the chosen service. Id 14 compares the name
     * without regard to case, so RECENT TRANSFER also opens the recent list, and every other name
     * opens the send-to-bank screen.
     */
    fun onServiceSelected(it: TypeOfServiceModel) {
        when (iD) {
            12 -> {
                (target as TopUpBottomDialogFragment).dismiss()
            }
            else -> {
                if (it.name.equals("Recent Transfer", true)) {
                    (target as TransferMethodActivity).startActivity(RecentTransferActivity::class.java)
                } else {
                    (target as TransferMethodActivity).startActivity(SendBankActivity::class.java)
                }
            }
        }
    }

    /**
     * Id 4 passes the text to the dropdown sheet. Id 9 publishes it as a HistoryTransactionEvent
     * on RxBus and then closes the filter sheet.
     */
    fun onItemSelected(selected: String) {
        when (iD) {
            4 -> {
                val dropdownMenuBottomSheet = target as DropdownMenuBottomSheet
                dropdownMenuBottomSheet.onItemSelected(selected)
                dropdownMenuBottomSheet.dismiss()
            }
            else -> {
                RxBus.sendEvent(HistoryTransactionEvent(selected))
                (target as FilterHistoryWalletBottomSheet).dismiss()
            }
        }
    }
}
