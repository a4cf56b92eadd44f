/*
 * Confirms a QRIS payment for an inquired QR code. It shows the merchant, the amount and the
 * user's balances, splits the price between IDR and points, then takes a PIN and asks the shared
 * view model to pay. The code travels in the fragment arguments. initView wires the observers and
 * requests balances, and one second later copies the code into inquiryCode, which turns on the
 * split. Balance results arrive on an Rx subject and refresh the split and the continue button.
 * Success, errors and failures end in a dialog, a toast or a bottom sheet.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import app.wallet.detail.TransactionDetailAdapter
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Switch
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.callbacks.PaymentQrEventRunnable
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeValidatePin
import com.garnevio.cashtree.data.model.ContentTransactionDetail
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.InquiryQrCode
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.CheckKycBottomSheet
import com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel.DialogConfirmViewModel
import com.garnevio.cashtree.ui.main.wallet.dialog.pin.DialogEnterPinCode
import com.garnevio.cashtree.ui.main.wallet.transaction.detail.item.DetailTransactionItem
import com.garnevio.cashtree.utils.CashFormUtils
import com.garnevio.cashtree.databinding.DialogConfirmPaymentQrBinding
import extensions.showToast
import navigation.createMainIntent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.text.NumberFormat
import java.util.Locale
import rx.Subscription

class DialogConfirmPaymentQr() : BaseDialogFragment<DialogConfirmPaymentQrBinding>() {
    /**
     * Keeps the code in the arguments bundle, so a fragment the framework recreates through the
     * no-argument constructor still finds it.
     */
    constructor(qrCode: InquiryQrCode) : this() { arguments = bundleOf("qrCode" to qrCode) }
    /**
     * Read from the arguments on each access; the !! throws if the fragment was built without a
     * qrCode.
     */
    private val qrCode: InquiryQrCode get() = requireArguments().getParcelable("qrCode")!!
    private lateinit var detailTransactionItem: TransactionDetailAdapter
    private var walletBalance: WalletBalance? = null
    private val viewModel: DialogConfirmViewModel by sharedViewModel()
    /**
     * Stays null until the delayed step in setupViewResultQr. While it is null, balance results
     * don't refresh the split and the price counts as 0.
     */
    private var inquiryCode: InquiryQrCode? = null

    /**
     * Unmasked balance texts, copied from the views after each result so the eye toggle can
     * restore them after masking.
     */
    private var walletBalanceText = "0"
    private var mbayarBalanceText = "0"
    private var rewardBalanceText = "0"
    private var pendingUpdate = true
    private var isMbayarMode = false
    private var defaultCash = true
    private val previewItems = arrayListOf<Any>()
    /**
     * Set in onDestroyView and never reset, so a later initView on this instance skips
     * setupViewResultQr.
     */
    private var isDestroyed = false
    private var resultSubscription: Subscription? = null

    override fun getTheme(): Int = R.style.Theme_Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    override fun getUiBinding(): DialogConfirmPaymentQrBinding {
        return DialogConfirmPaymentQrBinding.inflate(cloneLayoutInflater)
    }

    override fun addListener() {
        (binding as DialogConfirmPaymentQrBinding?)?.apply {
            toolbar.ivLeft.setOnClickListener { dismiss() }

            tvCancel.setOnClickListener { dismiss() }

            ivDownBalance.setOnClickListener {
                lnrExpand.isVisible = !lnrExpand.isVisible
            }
        }
    }

    override fun initView() {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(resources.getColor(R.color.grey_1))
        )

        (binding as DialogConfirmPaymentQrBinding?)?.run {
            toolbar.tvTitle.text = getString(R.string.label_qris_payment)
            detailTransactionItem = TransactionDetailAdapter()
            (binding as DialogConfirmPaymentQrBinding?)?.rcvPreviewPrice?.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = detailTransactionItem
            }
            addObserve()
            // Asked for once the observers are in place: these LiveData don't replay, and an answer can come back at once.
            viewModel.getWalletBalance()

            // Toggles between the masked and the real balances
            ivBalanceVisible.setOnClickListener {
                // Only the masked text holds asterisks, so this check decides which way to toggle.
                if (balanceWalletText.text.toString().contains("*")) {
                    applyBalancePadding(walletBalanceText)
                    balanceWalletText.text = walletBalanceText
                    balanceMbayarText.text = mbayarBalanceText
                    balanceRewardText.text = rewardBalanceText
                } else {
                    balanceWalletText.text = getMaskedBalance()
                    balanceMbayarText.text = getMaskedBalance()
                    balanceRewardText.text = getMaskedBalance()
                }
            }

            contentPaymentUsePoin.switch1.setOnClickListener {
                // Checked means mbayar mode, which getBalancePair draws from first; the split and
                // the button state are recomputed at once.
                isMbayarMode = (contentPaymentUsePoin.switch1 as Switch).isChecked
                showBalancePair()
            }

            if (!isDestroyed) {
                setupViewResultQr()
            }
        }
    }

    private fun addObserve() {
        viewModel.onProgress.observe(viewLifecycleOwner) {
            (binding as DialogConfirmPaymentQrBinding?)?.run {
                progressBarPurple.root.isVisible = it
            }
        }
        viewModel.successToastMessage.observe(viewLifecycleOwner) {
            (binding as DialogConfirmPaymentQrBinding?)?.run {
                pBar.isVisible = it
            }
        }
        // Every error message closes the dialog, even one that is neither an Int resource nor a
        // String and so shows no toast.
        viewModel.errorToastMessage.observe(viewLifecycleOwner) { msg ->
            when (msg) {
                is Int -> showToast(getString(msg))
                is String -> showToast(msg)
            }
            dismiss()
        }
        // Unverified data and server errors lead to a bottom sheet that returns to the main
        // screen; other failures go to handleFailure.
        viewModel.onErrorCode.observe(viewLifecycleOwner) {
            when (it) {
                Failure.DataNotVerified -> {
                    goingToWallet(it)
                }
                is Failure.ServerError -> {
                    goingToWallet(it)
                }
                else -> {
                    handleFailure(it)
                }
            }
        }
        viewModel.paymentSuccess.observe(viewLifecycleOwner) {
            // Confirming closes this dialog, restarts the main activity and finishes the task. It
            // then posts PaymentQrEventRunnable with the result on the main looper after 500 ms.
            GeneralDialog(
                getString(R.string.wallet_text_payment_successful),
                {
                    dismiss()
                    requireActivity().startActivity(
                        createMainIntent(requireActivity(), 1)
                    )
                    requireActivity().finishAffinity()
                    Handler(Looper.getMainLooper()).postDelayed(PaymentQrEventRunnable(it), 500)
                },
                2
            ).show(
                childFragmentManager,
                "GeneralDialog"
            )
        }
        // Each result fills the balance views and the reward expiry note, then caches their texts
        // for unmasking; the split is refreshed only once inquiryCode is set.
        resultSubscription = viewModel.resultSubject.subscribe {
            walletBalance = it
            (binding as DialogConfirmPaymentQrBinding?)?.run {
                balanceWalletText.text = it.walletBalance
                balanceMbayarText.text = getString(R.string.wallet_label_idr_without_equal).format(it.mbayarBalance)
                balanceRewardText.text = it.rewardBalance?.amount
                notifText.text = it.rewardBalance?.expired
                (binding as DialogConfirmPaymentQrBinding?)?.run {
                    walletBalanceText = balanceWalletText.text.toString()
                    mbayarBalanceText = balanceMbayarText.text.toString()
                    rewardBalanceText = balanceRewardText.text.toString()
                }
            }
            if (inquiryCode != null) showBalancePair()
        }
    }

    private fun setupViewResultQr() {
        (binding as DialogConfirmPaymentQrBinding?)?.run {
            medrectTitle.text = qrCode.merchantName
            nmidText.text = qrCode.qrSource
            // The Indonesian currency format groups with dots and has the Rp sign stripped, so
            // 50000 shows as 50.000,00.
            amountRoot.setText(
                qrCode.amount?.let {
                    NumberFormat.getCurrencyInstance(Locale("id", "ID"))
                        .format(it.toDouble())
                        .replace("Rp", "")
                }
            )

            // Until this runs, balance results don't recompute the split. It may fire after the
            // view is gone, and the null-safe binding reads in showBalancePair and getBalancePair
            // allow for that.
            Handler(Looper.getMainLooper()).postDelayed({
                inquiryCode = qrCode
                showBalancePair()
            }, 1000)

            btnContinue.setOnClickListener { showEnterPinDialog(this@DialogConfirmPaymentQr, qrCode) }
        }
    }

    companion object {
        /** Asks for the PIN, then pays [qrCode] from the source the switch picks. */
        @JvmStatic
        fun showEnterPinDialog(dialog: DialogConfirmPaymentQr, qrCode: InquiryQrCode) = with(dialog) {
                DialogEnterPinCode.newInstance(TypeValidatePin.PAYMENT_QR) {
                    viewModel.doPaymentQris(
                        qrCode.amount ?: 0,
                        qrCode.inquiryId.toString(),
                        if ((((binding as DialogConfirmPaymentQrBinding?)
                                ?.contentPaymentUsePoin?.switch1) as Switch?)?.isChecked == true
                        ) {
                            "cash"
                        } else {
                            "point"
                        }
                    )
                }.show(parentFragmentManager, "dialogEnterPinCode")
        }
    }

    /**
     * A ServerError shows its own message, and anything unmatched falls back to the KYC texts.
     * Confirming the sheet restarts the main activity and finishes the task.
     */
    private fun goingToWallet(failure: Failure) {
        val title = when {
            failure == Failure.DataNotVerified -> getString(R.string.dialog_title_kyc_not_complete)
            failure == Failure.CreatePin -> getString(R.string.lable_title_pin)
            failure is Failure.ServerError -> getString(R.string.label_failed)
            else -> getString(R.string.dialog_title_kyc_not_complete)
        }
        val message = when {
            failure == Failure.DataNotVerified -> getString(R.string.dialog_msg_kyc_not_complete)
            failure == Failure.CreatePin -> getString(R.string.lable_desc_pin)
            failure is Failure.ServerError -> failure.message
            else -> getString(R.string.dialog_msg_kyc_not_complete)
        }
        CheckKycBottomSheet(title, message) {
            startActivity(createMainIntent(requireActivity(), 1))
            requireActivity().finishAffinity()
        }.show(childFragmentManager, "checkKycBottomSheet")
    }

    /**
     * Moves the wallet text down 13 dp while masked; applyBalancePadding sets the top padding back
     * to 0.
     */
    private fun getMaskedBalance(): String {
        (binding as DialogConfirmPaymentQrBinding?)?.run {
            balanceWalletText.setPadding(
                CashFormUtils.dpToPx(requireContext(), 8f),
                CashFormUtils.dpToPx(requireContext(), 13f),
                0,
                0
            )
        }
        return "*".repeat(3)
    }

    private fun applyBalancePadding(balance: String) {
        (binding as DialogConfirmPaymentQrBinding?)?.run {
            balanceWalletText.setPadding(
                CashFormUtils.dpToPx(requireContext(), 8f),
                CashFormUtils.dpToPx(requireContext(), 0f),
                0,
                0
            )
        }
    }

    // Shows the split in the preview list, laid out as the shop's payment summary. Nothing is
    // shown once the view is gone.
    private fun showBalancePair() {
        // Called after each balance result, each switch click and the delayed setup. previewItems
        // is rebuilt from scratch, so repeated calls don't stack rows.
        val (idrPart, pointPart) = getBalancePair()
        (binding as DialogConfirmPaymentQrBinding?)?.run {
            // Shows the raw amount, e.g. IDR 50000, not the grouped form; a null code or amount
            // shows IDR 0.
            val price = "IDR ${inquiryCode?.amount ?: 0}"
            previewItems.clear()
            previewItems.add(DetailTransactionItem.ContentItem(
                ContentTransactionDetail("#FF000000", false, "", root.resources.getString(R.string.label_payment_summary))))
            listOf(R.string.label_total_amount to price, R.string.label_cashtree_pay to idrPart,
                R.string.label_cashtree_balance to pointPart, R.string.label_total_payment to price).forEach { (label, value) ->
                previewItems.add(DetailTransactionItem.ContentItem(
                    ContentTransactionDetail("#FF000000", false, root.resources.getString(label), value)))
            }
            detailTransactionItem.setItems(previewItems.filterIsInstance<DetailTransactionItem.AdapterItem>())
        }
    }

    // Splits the price into the part paid in IDR and the part paid in points
    private fun getBalancePair(): Pair<String, String> {
        // Takes formatted text, drops everything from the comma and removes the dots, so
        // 1.250.000,00 becomes 1250000. A missing value counts as 0, and any other leftover
        // character makes toInt throw.
        val walletBalance = this.walletBalance?.walletBalance
            ?.substringBefore(",")
            ?.replace(".", "")
            ?.toInt() ?: 0
        val mbayarBalance = this.walletBalance?.mbayarBalance
            ?.substringBefore(",")
            ?.replace(".", "")
            ?.toInt() ?: 0
        val rewardBalance = this.walletBalance?.rewardBalance?.amount
            ?.substringBefore(",")
            ?.replace(".", "")
            ?.toInt() ?: 0

        val price = inquiryCode?.amount ?: 0
        (binding as DialogConfirmPaymentQrBinding?)?.tvErrorBalance?.isVisible = walletBalance < price
        // In mbayar mode a balance that covers the price pays all of it: mbayar 80000 and price
        // 50000 give IDR 50000 and 0 P. Otherwise the whole mbayar balance is shown as IDR and
        // points take the rest. The button is then enabled only if the wallet balance reaches the
        // price.
        return if (isMbayarMode) {
            val updateMbayarBalance = mbayarBalance - price

            if (mbayarBalance >= price) {
                (binding as DialogConfirmPaymentQrBinding?)?.btnContinue?.isEnabled = true
                Pair("IDR ${mbayarBalance - updateMbayarBalance}", "0 P")
            } else {
                (binding as DialogConfirmPaymentQrBinding?)?.btnContinue?.isEnabled = walletBalance >= price
                // Stripping the sign turns mbayarBalance - price into the shortfall: mbayar 30000,
                // price 50000 and wallet 80000 give 20000 P. If the wallet isn't strictly above
                // the price, the full reward balance is shown.
                val updatePointBalance = if (walletBalance > price)
                    updateMbayarBalance.toString().replace("-", "")
                else
                    rewardBalance.toString()

                Pair("IDR $mbayarBalance", "$updatePointBalance P")
            }
        } else {
            // Point mode mirrors this with points first. Reward 30000 and price 25000 give IDR 0
            // and 25000 P. Reward 10000, price 25000 and wallet 60000 give IDR 15000 and 10000 P.
            val updatePointBalance = rewardBalance - price

            if (rewardBalance >= price) {
                (binding as DialogConfirmPaymentQrBinding?)?.btnContinue?.isEnabled = true
                Pair("IDR 0", "${rewardBalance - updatePointBalance} P")
            } else {
                (binding as DialogConfirmPaymentQrBinding?)?.btnContinue?.isEnabled = walletBalance >= price
                val updateMbayarBalance = if (walletBalance > price)
                    updatePointBalance.toString().replace("-", "")
                else
                    mbayarBalance.toString()

                Pair("IDR $updateMbayarBalance", "$rewardBalance P")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the Rx callbacks from writing to a view that is gone; the LiveData observers end
        // with viewLifecycleOwner on their own.
        resultSubscription?.unsubscribe()
        resultSubscription = null
        isDestroyed = true
    }

    override fun onBackPressedEnabled(): Boolean {
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {}
}
