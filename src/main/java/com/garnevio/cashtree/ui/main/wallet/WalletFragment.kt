/*
 * Drives the wallet screen: it builds the header, the menu and the transaction-history tabs once
 * the view exists, then renders whatever the shared WalletViewModel publishes. initView must run
 * before addObserve and addListener, because both read the viewModel it assigns. Balances arrive
 * through walletBalance and are written to the TextViews, then copied into the cached text fields.
 * setBalanceHidden then either masks every balance with asterisks or restores the cached strings,
 * so toggling visibility needs no new fetch. membershipInfo decides which upgrade prompt shows and
 * which menu entries are live, and featureClickState opens the top-up, transfer, card or scan
 * screen once the view model allows it.
 */
package com.garnevio.cashtree.ui.main.wallet

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeMember
import com.garnevio.cashtree.common.enummodel.UpgradeStatus
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.Fitur
import com.garnevio.cashtree.databinding.FragmentWalletBinding
import com.garnevio.cashtree.helper.RxBus
import com.garnevio.cashtree.ui.auth.pin.CreatePinActivity
import com.garnevio.cashtree.ui.base.BaseFragment
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.MembershipBottomSheet
import com.garnevio.cashtree.ui.main.wallet.card.CardActivity
import com.garnevio.cashtree.ui.main.wallet.scanqr.ScanQrActivity
import com.garnevio.cashtree.ui.main.wallet.topup.TopUpMethodActivity
import com.garnevio.cashtree.ui.main.wallet.transfer.method.TransferMethodActivity
import com.garnevio.cashtree.utils.CashFormUtils
import kotlinx.coroutines.launch
import app.callback.ActionDispatcher
import app.ui.tabs.EarnPagerAdapter
import app.shop.adapter.WalletClickListener as ExpandClickListener
import app.prefs.SessionPreferences
import extensions.showToast
import images.loadBannerImage
import images.loadImage
import app.wallet.BindingToggleListener
import app.wallet.WalletClickListener
import app.wallet.WalletEventCollector
import logging.Logger2
import refresh.RefreshHandler
import pager.TabConfigurator
import tabs.TabSelectionListener

class WalletFragment : BaseFragment<FragmentWalletBinding>(FragmentWalletBinding::inflate) {

    /**
     * Scoped to the host activity through ViewModelProvider(requireActivity()), so other fragments
     * of the same activity get this same instance and its LiveData. It is assigned in initView,
     * and reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WalletViewModel

    /**
     * Cached balance strings, copied from the TextViews after each walletBalance emission.
     * setBalanceHidden(false) writes them back after masking. They hold "0" until the first
     * emission.
     */
    private var walletBalanceText: String = "0"
    private var mbayarBalanceText: String = "0"
    private var rewardBalanceText: String = "0"
    private var tokenBalanceText: String = "0"
    private var currencyIdrText: String = "0"


    /**
     * Replaced on each membershipInfo emission that carries data, and handed to
     * MembershipBottomSheet. It stays TypeMember.DEFAULT until such an emission arrives.
     */
    var membership: TypeMember = TypeMember.DEFAULT

    private var isFirstLoad = true


    override fun initView() {
        Logger2.log(2, mTag, "")

        viewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]

        val header = binding.appBar
        val summarySection = binding.contentViewMenuWalet
        val tabLayout = binding.tabLayout
        val pager = binding.vpTransactionHistory

        header.tvTitle.text = getString(R.string.title_wallet)
        // First letter of the member's name, "U" when there is none
        header.layoutProfile.tvInitial.text =
            viewModel.memberRepository.getProfile()?.fullName?.getOrNull(0)?.toString() ?: "U"

        // The three menu icons start as their inactive drawables. updateMenuAvailability swaps in
        // an active icon only when the membership's Fitur enables that feature.
        summarySection.menuTopUp.metaButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_top_up_inactive)
        )
        summarySection.menuTopUp.metaButtonLabel.text = getString(R.string.button_top_up)

        summarySection.menuTransfer.metaButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_transfer_inactive)
        )
        summarySection.menuTransfer.metaButtonLabel.text = getString(R.string.button_transfer)

        summarySection.menuQris.metaButton.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_qris_inactive)
        )
        summarySection.menuQris.metaButtonLabel.text = getString(R.string.button_qris)

        // Collects RxBus.events in the view's lifecycle scope, so the collection is cancelled when
        // the view is destroyed. A recreated view starts a fresh collector rather than adding to
        // an old one.
        viewLifecycleOwner.lifecycleScope.launch {
            RxBus.events.collect(WalletEventCollector(this@WalletFragment))
        }

        tabLayout.addOnTabSelectedListener(TabSelectionListener(this, 1))

        // The adapter hosts its pages as child fragments tied to the view lifecycle.
        // TabLayoutMediator.attach below needs pager.adapter already set and throws otherwise, so
        // this assignment must come first.
        val adapter = EarnPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, 1)
        pager.adapter = adapter

        TabLayoutMediator(tabLayout, pager, TabConfigurator(this, 19)).attach()
    }

    override fun addObserve() {
        // While loading, the wallet group is hidden and the placeholder is shown. The state is
        // also mirrored into the swipe-refresh spinner, so the spinner stops whenever loading
        // ends, whichever path started it.
        viewModel.onProgress.observe(viewLifecycleOwner) { isProgress ->
            binding.visibleGroupWallet.visibility   = if (isProgress) View.GONE else View.VISIBLE
            binding.incPlaceholder.root.visibility = if (isProgress) View.VISIBLE else View.GONE
            binding.refreshLayout.isRefreshing = isProgress
        }

        // A message may be a literal String or a string resource id; any other type is ignored.
        viewModel.errorToastMessage.observe(viewLifecycleOwner) { message ->
            when (message) {
                is String -> showToast(message)
                is Int -> showToast(getString(message))
            }
        }

        viewModel.onErrorCode.observe(viewLifecycleOwner) {
            handleFailure(it)
        }

        viewModel.swapBalance.observe(viewLifecycleOwner) { swapBalance ->
            val swapSection = binding.contentViewSwapPointCash
            // The section hides only when point is exactly the string "0". Any other text, for
            // example "1.500", fills in the section and shows it.
            if (swapBalance.point == "0") {
                binding.contentViewSwapPointCash.root.visibility = View.GONE
            } else {
                // A null banner URL or icon is passed to the image loaders as an empty string.
                swapSection.ivSwap.loadBannerImage(swapBalance.bannerUrl ?: "", R.drawable.bg_place_holder_banner)
                swapSection.ivLogoPoint.loadImage(swapBalance.icon ?: "")
                swapSection.tvNominalPoint.text = swapBalance.point
                swapSection.tvNominalRp.text = String.format(getString(R.string.wallet_equals), swapBalance.pointRatio)
                swapSection.tvTitlePoint.text = swapBalance.title
                swapSection.tvPointDesc.text = swapBalance.desc
                // isSwap is nullable, and null counts as false, which disables the button.
                swapSection.btnSwapNow.isEnabled = swapBalance.isSwap == true
                binding.contentViewSwapPointCash.root.visibility = View.VISIBLE
            }
        }

        // While a filter is showing, the tab strip is replaced by a progress view and pager
        // swiping is turned off until filterState becomes false again.
        viewModel.filterState.observe(viewLifecycleOwner) { isFilterShowing ->
            binding.tabLayout.visibility = if (isFilterShowing) View.GONE else View.VISIBLE
            binding.progressTab.root.visibility = if (isFilterShowing) View.VISIBLE else View.GONE
            binding.vpTransactionHistory.isUserInputEnabled = !isFilterShowing
        }

        viewModel.membershipInfo.observe(viewLifecycleOwner) { pair ->
            val membershipInfo = pair.first ?: return@observe
            membership = membershipInfo.membership
            val menuWallet = binding.contentViewMenuWalet
            // Branches on the enum's declaration order, so reordering the TypeMember constants
            // changes which branch each membership takes. For example, the first declared constant
            // always lands in case 0.
            when (membership.ordinal) {
                0 -> {
                    // Only REJECTED and PENDING set the prompt texts. Any other status, including
                    // a null accountInfoResponse, hides the button, the button container and both
                    // labels.
                    when (membershipInfo.accountInfoResponse?.upgradeStatus) {
                        UpgradeStatus.REJECTED -> {
                            menuWallet.btnUpgrade.visibility = View.VISIBLE
                            menuWallet.btnUpgrade.text = getString(R.string.btn_try_connect_mbayar)
                            menuWallet.tvUseWallet.text = getString(R.string.label_permit_rejected)
                            menuWallet.tvUseWalletDesc.text = getString(R.string.label_permit_reject_desc)
                        }
                        UpgradeStatus.PENDING -> {
                            menuWallet.btnUpgrade.visibility = View.GONE
                            menuWallet.tvUseWallet.text = getString(R.string.label_ask_premium_account)
                            menuWallet.tvUseWalletDesc.text = getString(R.string.label_ask_premium_account_desc)
                        }
                        else -> {
                            menuWallet.btnUpgrade.visibility = View.GONE
                            menuWallet.ctlViewBtnWallet.visibility = View.GONE
                            menuWallet.tvUseWallet.visibility = View.GONE
                            menuWallet.tvUseWalletDesc.visibility = View.GONE
                        }
                    }
                    menuWallet.tvHaveAccount.visibility = View.GONE
                    // Cases 0 and 1 and the else branch refresh the menu items from fitur, while
                    // cases 3 and 4 leave them as last set. On a first load those are the inactive
                    // icons from initView.
                    updateMenuAvailability(membershipInfo.fitur)
                }
                1 -> {
                    menuWallet.ctlViewBtnWallet.visibility = View.GONE
                    menuWallet.tvUseWallet.visibility = View.GONE
                    menuWallet.tvUseWalletDesc.visibility = View.GONE
                    menuWallet.tvHaveAccount.visibility = View.GONE
                    updateMenuAvailability(membershipInfo.fitur)
                }
                3 -> {
                    menuWallet.btnUpgrade.text = getString(R.string.register_m_bayar)
                    menuWallet.tvUseWallet.text = getString(R.string.label_all_fitur_wallet)
                    menuWallet.tvUseWalletDesc.text = getString(R.string.desc_wallet_mbayar)
                    menuWallet.tvHaveAccount.visibility = View.VISIBLE
                    menuWallet.btnUpgrade.visibility = View.VISIBLE
                }
                4 -> {
                    menuWallet.btnUpgrade.text = getString(R.string.button_ok)
                    menuWallet.ctlViewBtnWallet.visibility = View.GONE
                    menuWallet.progressInfoMbayar.visibility = View.VISIBLE
                    menuWallet.tvHaveAccount.visibility = View.GONE
                    menuWallet.btnUpgrade.visibility = View.VISIBLE
                    menuWallet.tvUseWallet.text = getString(R.string.label_account_deactivated)
                    menuWallet.tvUseWalletDesc.text = getString(R.string.label_account_deactive_desc)
                    // Adds 32 dp of bottom padding under the description, converted to pixels by
                    // CashFormUtils.dpToPx.
                    menuWallet.tvUseWalletDesc.setPadding(0, 0, 0, CashFormUtils.dpToPx(requireContext(), 32f))
                }
                else -> {
                    menuWallet.btnUpgrade.text = getString(R.string.wallet_button_connect_mbayar)
                    menuWallet.btnUpgrade.visibility = View.VISIBLE
                    menuWallet.ctlViewBtnWallet.visibility = View.GONE
                    menuWallet.progressInfoMbayar.visibility = View.VISIBLE
                    menuWallet.tvHaveAccount.visibility = View.GONE
                    menuWallet.tvUseWallet.text = getString(R.string.label_failed_connect_m_bayar)
                    menuWallet.tvUseWalletDesc.text = getString(R.string.label_failed_connect_mbayar_desc)
                    menuWallet.tvUseWalletDesc.setPadding(0, 0, 0, CashFormUtils.dpToPx(requireContext(), 32f))
                    updateMenuAvailability(membershipInfo.fitur)
                }
            }
            // The Failure follow-up runs after the membership branch, so the bottom sheet and the
            // simulated click both see the membership value just stored.
            when (pair.second) {
                Failure.DataNotVerified -> {
                    // Casts memberRepository to SessionPreferences, which throws
                    // ClassCastException if the repository is another type. A missing "create_pin"
                    // entry reads as false, and then the bottom sheet is shown.
                    if ((viewModel.memberRepository as SessionPreferences).preferences.getBoolean("create_pin", false)) {
                        startActivity(CreatePinActivity::class.java)
                    } else {
                        MembershipBottomSheet(membership).show(childFragmentManager, "membershipBottomSheet")
                    }
                }
                // Fires the upgrade button's own click listener from code, so whatever
                // WalletClickListener(this, 5) does runs as if the user had tapped it.
                Failure.CreatePin -> binding.contentViewMenuWalet.btnUpgrade.performClick()
                else -> {}
            }
        }

        viewModel.walletBalance.observe(viewLifecycleOwner) { walletBalance ->
            with(binding) {
                tvIdrValue.text = walletBalance.walletBalance
                tvTopUpBalanceValue.text = String.format(
                    getString(R.string.wallet_label_idr_without_equal),
                    walletBalance.mbayarBalance ?: ""
                )
                // A null rewardBalance or tokenBalance sets null text, and a TextView shows null
                // text as empty.
                tvRewardValue.text = walletBalance.rewardBalance?.amount
                tvRewardExpired.text = walletBalance.rewardBalance?.expired
                tvTokenBalance.text = walletBalance.tokenBalance?.amount
                val context = requireContext()
                val currencyDollar = walletBalance.tokenBalance?.currencyDollar ?: ""
                val currencyPercent = walletBalance.tokenBalance?.currencyPercent
                // The label is parsed as HTML, so markup in the string resource is rendered. A
                // null currencyDollar appends only " $".
                tvCurrency.text = HtmlCompat.fromHtml(
                    context.getString(R.string.wallet_label_currency_desc) + " \$" + currencyDollar,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                tvCurrencyValue.text = String.format(
                    getString(R.string.wallet_label_rupiah),
                    walletBalance.tokenBalance?.currencyIDR
                )
            }
            // The fresh texts are snapshotted before setBalanceHidden runs. Reading them
            // afterwards, while the balance is hidden, would cache "***" instead of the real
            // values.
            walletBalanceText = binding.tvIdrValue.text.toString()
            mbayarBalanceText = binding.tvTopUpBalanceValue.text.toString()
            rewardBalanceText = binding.tvRewardValue.text.toString()
            tokenBalanceText = binding.tvTokenBalance.text.toString()
            currencyIdrText = binding.tvCurrencyValue.text.toString()
            // Reapplies the current hidden state, so a refresh never reveals balances the user has
            // masked.
            setBalanceHidden(balanceHidden)
            binding.contentError.root.visibility = View.GONE
        }
        // Destructures the emitted pair; a null or false isAllowed does nothing.
        viewModel.featureClickState.observe(viewLifecycleOwner) { (isAllowed, actionType) ->
            if (isAllowed == true) {
                // Ordinals 0, 1 and 2 open top-up, transfer and card; every higher ordinal opens
                // ScanQrActivity.
                when (actionType.ordinal) {
                    0 -> startActivity(Intent(requireActivity(), TopUpMethodActivity::class.java))
                    1 -> startActivity(TransferMethodActivity::class.java)
                    2 -> startActivity(CardActivity::class.java)
                    else -> startActivity(ScanQrActivity::class.java)
                }
            }
        }
    }

    override fun addListener() {
        binding.appBar.ivAction.setOnClickListener(WalletClickListener(this, 0))
        binding.contentViewMenuWalet.tvHaveAccount.setOnClickListener(WalletClickListener(this, 3))
        binding.contentViewSwapPointCash.btnSwapNow.setOnClickListener(WalletClickListener(this, 4))
        // BindingToggleListener gets the whole binding and reacts to changes in the app bar's
        // vertical offset.
        binding.appBarLayout.addOnOffsetChangedListener(BindingToggleListener(binding))
        // Pull-to-refresh is handled by RefreshHandler. The spinner it shows is turned off by the
        // onProgress observer when loading ends.
        binding.refreshLayout.setOnRefreshListener(RefreshHandler(3, binding.refreshLayout, this))
        binding.contentViewMenuWalet.btnUpgrade.setOnClickListener(WalletClickListener(this, 5))
        binding.contentViewMenuWalet.menuQris.root.setOnClickListener(WalletClickListener(this, 6))
        binding.contentViewMenuWalet.menuTopUp.root.setOnClickListener(WalletClickListener(this, 7))
        binding.contentViewMenuWalet.menuTransfer.root.setOnClickListener(WalletClickListener(this, 8))
        binding.ivDownBalance.setOnClickListener(ExpandClickListener(3, this, binding))
        binding.ivBalanceVisible.setOnClickListener(WalletClickListener(this, 1))
        binding.contentViewMenuWalet.menuQris.root.setOnClickListener(WalletClickListener(this, 2))
        onActionClicked(ActionDispatcher(this, 7))
    }

    /**
     * A feature counts as enabled only when its Fitur flag is exactly true. A null fitur or a null
     * flag makes the item non-clickable and shows its inactive icon.
     */
    private fun updateMenuAvailability(fitur: Fitur?) {
        val qrisEnabled = fitur?.qris == true
        binding.contentViewMenuWalet.menuQris.root.isClickable = qrisEnabled
        binding.contentViewMenuWalet.menuQris.metaButton.setImageResource(
            if (qrisEnabled) R.drawable.ic_wallet_qris else R.drawable.ic_qris_inactive
        )

        val topupEnabled = fitur?.topup == true
        binding.contentViewMenuWalet.menuTopUp.root.isClickable = topupEnabled
        binding.contentViewMenuWalet.menuTopUp.metaButton.setImageResource(
            if (topupEnabled) R.drawable.ic_wallet_top_up else R.drawable.ic_top_up_inactive
        )

        val transferEnabled = fitur?.transfer == true
        binding.contentViewMenuWalet.menuTransfer.root.isClickable = transferEnabled
        binding.contentViewMenuWalet.menuTransfer.metaButton.setImageResource(
            if (transferEnabled) R.drawable.ic_wallet_transfer else R.drawable.ic_transfer_inactive
        )
    }

    /**
     * Returns three asterisks whatever the balance length. As a side effect it gives tvIdrValue 8
     * dp left and 13 dp top padding, and since setBalanceHidden calls it for every field, that
     * padding is set five times per masking.
     */
    private fun getMaskedBalance(): String {
        binding.tvIdrValue.setPadding(
            CashFormUtils.dpToPx(requireContext(), 8f),
            CashFormUtils.dpToPx(requireContext(), 13f),
            0, 0
        )
        return "*".repeat(3)
    }


    /**
     * balanceHidden lives only as long as this fragment instance, and each walletBalance emission
     * reapplies it. setBalanceHidden always sets balanceVisible to the opposite of balanceHidden.
     */
    private var balanceHidden = false
    var balanceVisible = false
    /** Whether the balance details panel is expanded (toggled by ivDownBalance). */
    @JvmField var showBalance = false
    /**
     * Sets tvIdrValue to 8 dp left and 0 top padding, undoing the 13 dp top padding that the
     * masked state adds.
     */
    private fun applyBalancePadding(value: String?) {
        binding.tvIdrValue.setPadding(CashFormUtils.dpToPx(requireContext(), 8f), CashFormUtils.dpToPx(requireContext(), 0f), 0, 0)
    }

    /**
     * Stores the flag, then either masks all five balance views or restores them from the cached
     * strings. For example, with walletBalanceText "10.000", hidden true shows "***" and hidden
     * false shows "10.000" again without any reload. Before the first walletBalance emission,
     * unmasking shows the initial "0".
     */
    fun setBalanceHidden(hidden: Boolean) {
        balanceHidden = hidden
        with(binding) {

            if (balanceHidden) {
                tvIdrValue.text = getMaskedBalance()
                tvTopUpBalanceValue.text = getMaskedBalance()
                tvRewardValue.text = getMaskedBalance()
                tvTokenBalance.text = getMaskedBalance()
                tvCurrencyValue.text = getMaskedBalance()
                balanceVisible = false
            } else {

                val oldWalletText = tvIdrValue.text.toString()
                applyBalancePadding(walletBalanceText)
                tvIdrValue.text = walletBalanceText

                val oldMbayarText = tvTopUpBalanceValue.text.toString()
                applyBalancePadding(mbayarBalanceText)
                tvTopUpBalanceValue.text = mbayarBalanceText

                val oldRewardText = tvRewardValue.text.toString()
                applyBalancePadding(rewardBalanceText)
                tvRewardValue.text = rewardBalanceText

                val oldTokenText = tvTokenBalance.text.toString()
                applyBalancePadding(tokenBalanceText)
                tvTokenBalance.text = tokenBalanceText

                val oldCurrencyText = tvCurrencyValue.text.toString()
                applyBalancePadding(currencyIdrText)
                tvCurrencyValue.text = currencyIdrText

                balanceVisible = true
            }
        }
    }

    companion object {
        /** Read (and ignored) by the Java click listeners that touch this fragment. */
        const val TAB_NONE = 0
    }
}
