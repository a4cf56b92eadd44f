/*
 * Shows a preview of a bank transfer and starts the transfer when the user confirms. getUiBinding
 * builds the view binding by hand. initView then subscribes to the activity-scoped
 * WalletViewModel: balanceSubject fills the account fields and fee row, and swapSubject fills the
 * amount. Those values are kept in bankAccount and amount, which the continue button checks before
 * calling doProcessTransfer. Rx subscriptions share one composite that is cleared in
 * onDestroyView, while LiveData observers follow the view lifecycle.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.BankAccountModel
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.common.dialog.GeneralDialog
import com.garnevio.cashtree.ui.common.dialog.ProgressPurpleDialog
import com.garnevio.cashtree.ui.main.wallet.WalletViewModel
import com.garnevio.cashtree.databinding.DialogContinueSendToBankBinding
import com.garnevio.cashtree.databinding.ProgressBarPurpleBinding
import app.ui.binding.TitleBarBinding
import navigation.createMainIntent
import rx.subscriptions.CompositeSubscription
import util.formatBankAccountInfo
import app.instructions.InstructionAdapter

class DialogPreviewTranferBank : BaseDialogFragment<DialogContinueSendToBankBinding>() {

    /**
     * Scoped to the hosting activity, so this dialog shares the WalletViewModel instance, and its
     * subjects, with the screen that opened it.
     */
    private val viewModelDelegate by activityViewModels<WalletViewModel>()
    private val viewModel get() = viewModelDelegate
    private var progressDialog = ProgressPurpleDialog()

    /**
     * Null until balanceSubject emits; while null, the continue button does nothing.
     */
    private var bankAccount: BankAccountModel? = null
    /**
     * Holds initialValue until swapSubject emits an amount that parses. Because 0 is the sentinel,
     * an emitted "0" looks the same as no amount and also blocks the transfer.
     */
    private var amount = initialValue

    /**
     * Created in initView before the subscriptions that call addItems on it.
     */
    private lateinit var mAdapter: InstructionAdapter

    /**
     * Holds both Rx subscriptions so that onDestroyView can drop them together.
     */
    private val subscriptions = CompositeSubscription()

    private val details = listOf(
        Pair("Tax & Service", ""),
        Pair("PPN 10%", "+1.112,6"),
        Pair("Service 5%", "+1.112,6"),
    )

    companion object {
        const val initialValue = 0
    }

    /**
     * Inflates the layout with no parent and looks up each child in turn. A failed lookup ends the
     * run block early with missingId still naming that view, so control reaches the throw. The
     * return inside the block leaves this method because run is inline. cv_content, iv_icon and
     * iv_icon_bg are only checked for presence. The root is cast to ConstraintLayout, so a
     * different root type fails with ClassCastException.
     */
    override fun getUiBinding(): DialogContinueSendToBankBinding {
        val view = cloneLayoutInflater.inflate(R.layout.dialog_continue_send_to_bank, null, false)
        // id of the last looked-up view, reported if that view is missing
        var missingId = R.id.appbar
        run {
            val appbar = ViewBindings.findChildViewById<View>(view, R.id.appbar) ?: return@run
            val titleBarBinding = TitleBarBinding.bindTitleBar(appbar)
            missingId = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<Button>(view, R.id.btn_continue) ?: return@run
            missingId = R.id.cv_content
            ViewBindings.findChildViewById<CardView>(view, R.id.cv_content) ?: return@run
            missingId = R.id.iv_icon
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon) ?: return@run
            missingId = R.id.iv_icon_bg
            ViewBindings.findChildViewById<ImageView>(view, R.id.iv_icon_bg) ?: return@run
            missingId = R.id.pBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pBar) ?: return@run
            missingId = R.id.rcv_dialog
            val rcvDialog = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_dialog) ?: return@run
            missingId = R.id.tv_account_name
            val tvAccountName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_account_name) ?: return@run
            missingId = R.id.tv_amount
            val tvAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tv_amount) ?: return@run
            missingId = R.id.tv_body
            val tvBody = ViewBindings.findChildViewById<TextView>(view, R.id.tv_body) ?: return@run
            missingId = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel) ?: return@run
            missingId = R.id.viewLoaderPurple
            val viewLoaderPurple = ViewBindings.findChildViewById<View>(view, R.id.viewLoaderPurple) ?: return@run
            val loaderPurpleBinding = ProgressBarPurpleBinding.bind(viewLoaderPurple)
            return DialogContinueSendToBankBinding(
                view as ConstraintLayout,
                titleBarBinding,
                btnContinue,
                progressBar,
                rcvDialog,
                tvAccountName,
                tvAmount,
                tvBody,
                tvCancel,
                loaderPurpleBinding,
            )
        }
        // Turns the numeric id into its package:type/name resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBackPressedEnabled(): Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    override fun getTheme(): Int = R.style.Theme_Dialog

    override fun initView() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.grey_1)))
        binding?.appbar?.tvTitle?.text = getString(R.string.label_send_to_bank)

        binding?.let {
            mAdapter = InstructionAdapter(3)
            it.rcvDialog.layoutManager = LinearLayoutManager(requireContext())
            it.rcvDialog.adapter = mAdapter
        }

        binding?.let { uiBinding ->
            subscriptions.add(viewModel.balanceSubject.subscribe({
                // Each emission replaces the stored account, rewrites the name and body text, and
                // hands another fee row to the adapter.
                bankAccount = it

                // feeAmount goes into the currency template as plain toString output; no thousands
                // separators are added here.
                val fee = String.format(getString(R.string.wallet_label_idr_without_equal), it.feeAmount.toString())

                // detail transaction
                val details = listOf(
                    Pair("Biaya Transaksi", fee),
                )

                uiBinding.tvAccountName.text = it.name
                uiBinding.tvBody.text = formatBankAccountInfo(it)

                mAdapter.addItems(details)
            }, {

            }))

            subscriptions.add(viewModel.swapSubject.subscribe({
                // Dots are taken as thousands separators and stripped before parsing, so
                // "1.500.000" becomes 1500000. Any other non-digit character, or a value outside
                // the Int range, leaves the amount at initialValue.
                amount = it.replace(".", "").toIntOrNull() ?: initialValue
                it.let { swap ->
                    it.let {
                        // The emitted string is displayed as received, dots included; only the
                        // stored amount is parsed. For example, "2.500" is shown as "2.500" and
                        // stored as 2500.
                        uiBinding.tvAmount.text = String.format(getString(R.string.wallet_label_idr_without_equal), swap)
                    }
                }
            }, {

            }))


            viewModel.balanceState.observe(viewLifecycleOwner, {
                // Shows the purple loader overlay while balanceState is true. This overlay is
                // separate from the progress bar that onProgress toggles.
                binding?.viewLoaderPurple?.root?.visibility = if (it) View.VISIBLE else View.GONE
            })

            viewModel.errorToastMessage.observe(viewLifecycleOwner) {
                if (it is String) {
                    Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }

            viewModel.errorSubject.observe(viewLifecycleOwner) {
                // Any emission opens a GeneralDialog built from the transaction-success strings.
                // Its action starts the main screen through createMainIntent, then calls
                // finishAffinity, which finishes this activity and the activities below it in the
                // task that share its affinity.
                GeneralDialog(
                    getString(R.string.label_transaction_successful),
                    getString(R.string.lable_transaction_success_desc),
                    {
                        requireActivity().startActivity(
                            createMainIntent(
                                requireActivity(),
                                1
                            )
                        )
                        requireActivity().finishAffinity()
                    },
                ).show(parentFragmentManager, "GeneralDialog")
            }
        }

        // This is observed with the dialog's view as owner, so it stops receiving updates once
        // the dialog's view is gone.
        viewModel.onProgress.observe(
            viewLifecycleOwner,
            {
                progressDialog(it)
            },
        )
        viewModel.onErrorCode.observe(
            viewLifecycleOwner,
            {
                // This observer lives as long as the dialog's view. Without the check,
                // requireContext would throw if the dialog were detached.
                if (isAdded) {
                    Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
                }
            },
        )

    }

    /**
     * After the view is gone the binding is null, so this call changes nothing.
     */
    private fun progressDialog(it: Boolean) {
        binding?.progressBar?.visibility = if (it) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // clear unsubscribes every held subscription but, unlike unsubscribe, leaves the composite
        // usable, so a recreated view can add to the same instance. Without it, later emissions
        // would write into the destroyed view's binding.
        subscriptions.clear()
        super.onDestroyView()
    }

    override fun addListener() {
        binding?.btnContinue?.setOnClickListener {
            // The click is ignored silently until both values have arrived from the view model.
            if (bankAccount == null || amount == initialValue) return@setOnClickListener
            // Missing account fields are sent as empty strings rather than stopping the call.
            viewModel.doProcessTransfer(amount, bankAccount?.accountNumber.orEmpty(), bankAccount?.bankCode.orEmpty(), bankAccount?.id.orEmpty())
        }

        // Cancel and the app bar back icon both only dismiss the dialog; neither touches the view
        // model.
        binding?.tvCancel?.setOnClickListener {
            dismiss()
        }

        binding?.appbar?.ivBack?.setOnClickListener {
            dismiss()
        }
    }

}
