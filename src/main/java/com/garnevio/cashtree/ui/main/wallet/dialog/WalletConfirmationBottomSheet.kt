/*
 * Shows the bank account passed in the "DATA" argument and, on confirm, hands that same account to
 * the activity-scoped WalletViewModel. It then saves it through saveInquiryBankAccount, closes the
 * sheet and runs the callback. Cancel only closes the sheet.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.databinding.BottomsheetWalletConfirmationBinding
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel

/**
 * Asks to confirm the bank account given under "DATA" (title under "REQUEST"). Confirming saves it
 * as an inquiry account and runs [onConfirmed].
 */
class WalletConfirmationBottomSheet(private val onConfirmed: () -> Unit = {}) : BaseBottomDialogFragment<BottomsheetWalletConfirmationBinding>() {

    // activityViewModels gives the host activity's WalletViewModel, so the bankAccount set here is
    // the one the activity's other fragments see.
    private val viewModel by activityViewModels<WalletViewModel>()

    override fun getUiBinding() = BottomsheetWalletConfirmationBinding.inflate(cloneLayoutInflater)

    override fun isCancelAble() = true

    override fun isFullParentHeight() = false

    override fun onFirstLaunch(view: View, savedInstanceState: Bundle?) {
        // With no arguments or no "DATA" entry, account is null and both account text views get
        // null text.
        val account = arguments?.getSerializable("DATA") as BankAccountModel?
        viewBinding?.apply {
            tvTitle.text = arguments?.getString("REQUEST")
            tvAccountName.text = account?.name
            tvAccountNumber.text = account?.accountNumber
        }
    }

    override fun addListener() {
        viewBinding?.btnConfirm?.setOnClickListener {
            // Read again from the arguments at click time, so it is the account onFirstLaunch
            // displayed; it is set before saveInquiryBankAccount is called.
            viewModel.bankAccount = arguments?.getSerializable("DATA") as BankAccountModel?
            viewModel.saveInquiryBankAccount()
            dismiss()
            // Runs after dismiss; the default callback does nothing.
            onConfirmed()
        }
        viewBinding?.tvCancel?.setOnClickListener { dismiss() }
    }

    override fun addObserve() {}
}
