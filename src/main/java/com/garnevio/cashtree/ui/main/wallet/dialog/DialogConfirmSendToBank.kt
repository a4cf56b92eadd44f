/*
 * A dialog fragment that shows the selected bank account and the wallet balance, and checks the
 * amount typed before sending money to the bank. initView subscribes to the view model's account
 * and transfer subjects and observes its balance, progress and error LiveData, and only then asks
 * for the balance. Each balance update rebuilds the amount watcher with the latest balance and
 * account. addListener wires the buttons to listeners. onDestroyView drops the subscriptions and
 * the watcher, and every dismissal calls the optional callback.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.garnevio.cashtree.databinding.DialogConfirmSendToBankBinding
import app.callback.ActionDispatcher
import app.callbacks.SendToBankClickListener
import app.progress.LoadingDialog
import app.ui.BankAmountWatcher
import rx.subscriptions.CompositeSubscription
import util.formatBankAccountInfo
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * dismissCallback may be null. When set, it runs after each dismissal, once the base class has
 * handled it.
 */
class DialogConfirmSendToBank(
    @JvmField val dismissCallback: (() -> Unit)? = null
) :
    BaseDialogFragment<DialogConfirmSendToBankBinding>() {

    /**
     * Koin's sharedViewModel takes the host activity's WalletViewModel, so state set elsewhere in
     * the wallet flow shows up here.
     */
    val viewModel: WalletViewModel by sharedViewModel()
    private var loadingDialog: LoadingDialog? = null
    @JvmField var isSubmitting = false

    private var selectedBankAccount: BankAccountModel? = null
    /**
     * Holds the latest wallet balance text and is passed to the watcher. It stays empty until the
     * first balance arrives.
     */
    @JvmField var amount = ""
    private var amountWatcher: BankAmountWatcher? = null
    /**
     * clear() in onDestroyView unsubscribes but leaves the composite usable, so a recreated view
     * can add new subscriptions to it.
     */
    private val subscriptions = CompositeSubscription()

    companion object {
        const val defaultIndex = 0
    }

    override fun getUiBinding(): DialogConfirmSendToBankBinding = DialogConfirmSendToBankBinding.inflate(cloneLayoutInflater)

    override fun initView() {
        loadingDialog = LoadingDialog(requireContext())
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.grey_1)))
        binding?.let { view ->
            binding?.appbar?.tvTitle?.text = getString(R.string.label_send_to_bank)

            subscriptions.add(viewModel.balanceSubject.subscribe { bankAccountModel ->
                view.tvTitleAccountName.text = bankAccountModel.name.toString()
                view.tvBody.text = formatBankAccountInfo(bankAccountModel)
                // Stored so the next watcher, built on a balance update, checks against this
                // account. A watcher built before any account arrives gets null.
                selectedBankAccount = bankAccountModel

            })

            subscriptions.add(viewModel.transferSubject.subscribe { receivedValue ->
                receivedValue?.let {
                    binding?.edtxAccountNumberLabelValue?.setText(it)
                }
            })

            viewModel.walletBalance.observe(viewLifecycleOwner) { balance ->
                view.incWalletBalance.tvWalletBalance.text = balance.walletBalance

                amount = balance.walletBalance.orEmpty()

                // Validates the typed amount against the balance and the selected account
                amountWatcher?.let { view.edtxAccountNumberLabelValue.removeTextChangedListener(it) }
                // The old watcher is removed first. Otherwise each balance update would stack
                // another watcher, and they would check the same text against stale values.
                val watcher = BankAmountWatcher(
                    requireContext(),
                    view.btnContinue, view.edtxAccountNumberLabelValue, view.tvErrorAmount, selectedBankAccount, amount
                )
                amountWatcher = watcher
                view.edtxAccountNumberLabelValue.addTextChangedListener(watcher)
            }
            // These observers use the dialog's view as owner, so they end with this view.
            viewModel.onProgress.observe(viewLifecycleOwner) {
                if (it) loadingDialog?.show() else loadingDialog?.dismiss()
            }
            viewModel.onErrorCode.observe(viewLifecycleOwner) { error ->
                isAdded.let {

                }
            }
            viewModel.errorToastMessage.observe(viewLifecycleOwner) {
                if (it is String) {
                    // Any String message turns the continue button off. The error code observer
                    // above does nothing with its value.
                    binding?.btnContinue?.isEnabled = false
                }
            }
        }
        // Asked for once the observers are in place: these LiveData don't replay, and an answer can come back at once.
        viewModel.getWalletBalance()
    }

    override fun addListener() {
        binding?.let { view ->
            val fixedClickListener = SendToBankClickListener(this, view, 0)
            view.incWalletBalance.ivInfo.setOnClickListener(fixedClickListener)

            val continueBtnClickListener = SendToBankClickListener(this, view, 1)
            view.btnContinue.setOnClickListener(continueBtnClickListener)

            val onPrivacyNoticeClickListener = DialogClickListener(this, 0)
            view.appbar.ivBack.setOnClickListener(onPrivacyNoticeClickListener)

            val closeDialogClickListener = DialogClickListener(this, 1)
            view.tvCancel.setOnClickListener(closeDialogClickListener)
            onActionClicked(ActionDispatcher(this, 11))

        }

    }

    override fun onDestroyView() {
        // The subjects outlive the view, so without this their callbacks would keep writing to a
        // destroyed binding.
        subscriptions.clear()
        amountWatcher = null
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog with the same style that getTheme returns.
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    override fun onBackPressedEnabled(): Boolean {
        return true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

}
