/*
 * Shows a dialog for adding a bank account: the user picks a bank from a bottom sheet, types an
 * account number, and the account holder's name is looked up through the shared WalletViewModel.
 * showBankList stores the picked bank in viewModel.bankList, and the account-number text flow in
 * addListener later reads its code to request the lookup. Results come back on balanceSubject,
 * which initView subscribes to; it shows the name and enables the save button, or shows an error
 * and disables it. onDestroyView ends that subscription, so it only lives between initView and
 * view teardown.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.ui.main.wallet.bottomsheet.BankListBottomSheet
import com.garnevio.cashtree.utils.CashFormUtils
import com.garnevio.cashtree.databinding.DialogAddBankAccountBinding
import app.ui.binding.TitleBarBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import images.loadImage
import listener.ItemClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rx.Subscription

class DialogAddBankAccount : BaseDialogFragment<DialogAddBankAccountBinding>() {

    companion object {
        /**
         * Every view update in this class goes through this nullable cast, and the safe calls
         * after it skip the update whenever it returns null.
         */
        private fun bindingOf(account: DialogAddBankAccount): DialogAddBankAccountBinding? {
            return account.binding as DialogAddBankAccountBinding?
        }
        @JvmStatic
        fun showBankList(
            binding: DialogAddBankAccountBinding,
            account: DialogAddBankAccount,
        ) {
            // Clears any account-number error before the sheet opens.
            binding.tvErrorAccountNumber.isVisible = false
            val activity = account.requireActivity()
            // When a bank is picked, the account number and name from the previous bank are
            // cleared, because they no longer match the new bank.
            BankListBottomSheet { item ->
                bindingOf(account)?.let { b ->
                    b.ctlAccountName.isVisible = false
                    b.edtxAccountNumberLabelValue.setText("")
                }
                binding.ctlBankDestination.isVisible = false
                binding.ctlSelectedBank.isVisible = true
                binding.tvBankDestinationValue.text = item.name
                binding.ivIcon.loadImage(item.bankIcon ?: "")
                // Stored for addListener, which sends this bank's code with each account-number
                // lookup.
                account.viewModel.bankList.setValue(item)
            }.show(activity.supportFragmentManager, "BankListBottomSheet")
        }
    }
    private val viewModel: WalletViewModel by sharedViewModel()
    /**
     * Kept so initView can drop an older subscription before making a new one, and onDestroyView
     * can end it.
     */
    private var balanceSubscription: Subscription? = null
    override fun getUiBinding(): DialogAddBankAccountBinding {
        val view = cloneLayoutInflater.inflate(R.layout.dialog_add_bank_account, null, false)
        // id always holds the view being looked up, so the exception below names the exact missing
        // view. For example, if ctl_selected_bank is absent, the block exits with id set to that
        // view and the message reports it.
        var id = R.id.appbar
        // Looks up every required child view; leaves the block at the first one that is missing
        run {
            val appbar = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val titleBar = TitleBarBinding.bindTitleBar(appbar)
            id = R.id.btn_save_continue
            val btnSaveContinue = ViewBindings.findChildViewById<View>(view, id) as Button? ?: return@run
            id = R.id.ctl_account_name
            val ctlAccountName = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.ctl_bank_destination
            val ctlBankDestination = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.ctl_selected_bank
            val ctlSelectedBank = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.cv_account_number
            // Some views are only checked for presence and are not passed to the binding.
            ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@run
            id = R.id.cv_balance
            val cvBalance = ViewBindings.findChildViewById<View>(view, id) as CardView? ?: return@run
            id = R.id.edtx_account_number_label_value
            val edtxAccountNumberLabelValue = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.iv_down_balance
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.iv_down_balance_1
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.iv_icon
            val ivIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.iv_icon_bg
            ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.pb_bar
            val pbBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: return@run
            id = R.id.tv_account_name_label
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_account_name_label_value
            val tvAccountNameLabelValue = ViewBindings.findChildViewById<View>(view, id) as EditText? ?: return@run
            id = R.id.tv_account_number_label
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_bank_destination_label
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_bank_destination_value
            val tvBankDestinationValue = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_bank_destination_value_1
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tv_error_account_number
            val tvErrorAccountNumber = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            // Returns from getUiBinding only when every lookup above succeeded; any early exit
            // falls through to the throw.
            return DialogAddBankAccountBinding(
                view as ConstraintLayout, titleBar, btnSaveContinue, ctlAccountName,
                ctlBankDestination, ctlSelectedBank, cvBalance, edtxAccountNumberLabelValue,
                ivIcon, pbBar, tvAccountNameLabelValue, tvBankDestinationValue, tvCancel,
                tvErrorAccountNumber
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun onBackPressedEnabled(): Boolean {
        return true
    }

    override fun initView() {
        viewModel.getBankList(1)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.WHITE
            )
        )
        bindingOf(this)?.appbar?.tvTitle?.text = getString(R.string.label_send_to_bank)
        // Drops an older subscription first, so a second initView call does not leave two handlers
        // updating the same views.
        balanceSubscription?.unsubscribe()
        // An account with a null or empty name counts as not found: the save button stays disabled
        // until a later emission has a name.
        balanceSubscription = viewModel.balanceSubject.subscribe({ account: BankAccountModel ->
            if (account.name.isNullOrEmpty()) {
                bindingOf(this)?.let { b ->
                    b.tvErrorAccountNumber.isVisible = true
                    b.btnSaveContinue.setEnabled(false)
                    b.tvErrorAccountNumber.text = getString(R.string.label_bank_not_found)
                }
            } else {
                bindingOf(this)?.let { b ->
                    b.tvErrorAccountNumber.isVisible = false
                    b.tvAccountNameLabelValue.setText(account.name.toString())
                    b.ctlAccountName.isVisible = true
                    b.btnSaveContinue.setEnabled(true)
                }
            }
        })

        viewModel.onProgress.observe(viewLifecycleOwner) {
            // The progress bar tracks the view model's loading flag directly.
            bindingOf(this)?.pbBar?.isVisible = it
        }

        viewModel.errorToastMessage.observe(viewLifecycleOwner) {
            // Only String values are shown; any other value is ignored and leaves the current
            // error state as it is.
            if (it is String) {
                bindingOf(this)?.tvErrorAccountNumber?.isVisible = true
                bindingOf(this)?.btnSaveContinue?.setEnabled(false)
                bindingOf(this)?.tvErrorAccountNumber?.text = it.toString()
            }
        }

        // Observed with the fragment rather than the view owner, so isAdded guards requireContext,
        // which throws once detached.
        viewModel.onErrorCode.observe(this) {
            if (isAdded)
                Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }
    }
    override fun addListener() {
        bindingOf(this)?.let { binding ->
            binding.cvBalance.setOnClickListener {
                // Tapping the bank card opens the bank list.
                showBankList(binding,this@DialogAddBankAccount)
            }
            // The flow is launched in the fragment's lifecycleScope, so collection stops with the
            // fragment rather than with its view.
            CashFormUtils.modifiedTextChangesFlow(binding.edtxAccountNumberLabelValue).onEach { text: String? ->
                bindingOf(this@DialogAddBankAccount)?.let { b ->
                    b.ctlAccountName.isVisible = false
                }
                // Ten or more characters trigger a lookup, counted before spaces are removed. For
                // example, "1234 5678 90" has 12 characters and is sent as "1234567890", but "1234
                // 5678" has 9 and is not sent.
                if ((text?.length ?: 0) >= 10 && !text.isNullOrEmpty()){
                    binding.tvErrorAccountNumber.isVisible = false
                    // Uses the bank stored by showBankList; the result arrives through
                    // balanceSubject.
                    viewModel.getBankAccount(text.replace(" ", ""), viewModel.bankList.value?.code.toString())
                } else if ((text?.length ?: 0) < 10 && binding.edtxAccountNumberLabelValue.isFocused) {
                    binding.tvErrorAccountNumber.isVisible = true
                    binding.tvErrorAccountNumber.text = getString(R.string.error_empty_account_number)
                }
            }.launchIn(lifecycleScope)
            // Cancel and the app bar back arrow both close the dialog without saving anything.
            binding.tvCancel.setOnClickListener {
                this.dismiss()
            }
            binding.appbar.ivBack.setOnClickListener {
                this.dismiss()
            }
            onActionClicked(app.callbacks.FailureHandler(0))
            // Opens a confirmation sheet; its callback dismisses this dialog once the user
            // confirms.
            binding.btnSaveContinue.setOnClickListener {
                WalletConfirmationBottomSheet{
                    dismiss()
                }.apply {
                    // Passes the most recent account emitted on balanceSubject, which is the one
                    // the name lookup returned.
                    arguments = Bundle().apply { putSerializable("DATA", this@DialogAddBankAccount.viewModel.balanceSubject.value)
                        putString("REQUEST", "Review and confirm bank account information" )}
                }.show(requireActivity().supportFragmentManager, "")
            }
        }

    }

    /**
     * Builds a plain Dialog with the same style that getTheme returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    override fun onDestroyView() {
        // Unsubscribes before super tears down the view, so later balance emissions no longer
        // reach this dialog's views.
        balanceSubscription?.unsubscribe()
        balanceSubscription = null
        super.onDestroyView()
    }
}
