/*
 * Shows the result of a QR payment inquiry as a dialog: the InquiryQrCode is kept in the fragment
 * arguments, and the dialog shows the merchant name, QR source and amount so the user can continue
 * or cancel. getUiBinding builds the view binding by hand, and initView and addListener both use
 * that binding. initView watches the shared view model, toggling the progress bar on its progress
 * flag and toasting an error before dismissing. onDismissCallback is only held in a field, so a
 * copy recreated through the no-argument constructor has no callback, while inquiryCode survives
 * in the arguments.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.InquiryQrCode
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.base.MultiActionClickListener
import com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel.DialogPaymentResultViewModel
import com.garnevio.cashtree.databinding.DialogPaymentResultQrBinding
import app.ui.binding.TitleBarBinding
import listener.DialogActionClickListener
import app.wallet.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import extensions.toast
import app.ui.AmountFormatWatcher

class DialogPaymentResultQr() : BaseDialogFragment<DialogPaymentResultQrBinding>() {
    /**
     * Reads the arguments on every access; throws if there are no arguments or no parcel under
     * "inquiryCode".
     */
    val inquiryCode: InquiryQrCode get() = requireArguments().getParcelable("inquiryCode")!!
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Puts the code into the arguments bundle so it outlives recreation; the callback is not
     * stored in the bundle.
     */
    constructor(inquiryCode: InquiryQrCode, onDismissCallback: (() -> Unit)?) : this() {
        arguments = bundleOf("inquiryCode" to inquiryCode)
        this.onDismissCallback = onDismissCallback
    }

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity get the same view model.
     */
    val viewModel: DialogPaymentResultViewModel by sharedViewModel()

    override fun onBackPressedEnabled(): Boolean {
        return true
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun getUiBinding(): DialogPaymentResultQrBinding {
        // Inflated with no parent. Required children are looked up in a fixed order, and missingId
        // is set before each lookup so it names the first one absent. cv_content, iv_icon and
        // iv_icon_bg are only checked for presence and are not passed into the binding.
        val view = cloneLayoutInflater.inflate(R.layout.dialog_payment_result_qr, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.appbar
        val appbar: View? = ViewBindings.findChildViewById<View>(view, R.id.appbar)
        if (appbar != null) {
            val titleBar = TitleBarBinding.bindTitleBar(appbar)
            missingId = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<View>(view, R.id.btn_continue) as Button?
            if (btnContinue != null) {
                missingId = R.id.cv_content
                if ((ViewBindings.findChildViewById<View>(view, R.id.cv_content) as CardView?) != null) {
                    missingId = R.id.edtx_account_number_label_value
                    val edtxAccountNumberLabelValue =
                        ViewBindings.findChildViewById<View>(view, R.id.edtx_account_number_label_value) as EditText?
                    if (edtxAccountNumberLabelValue != null) {
                        missingId = R.id.iv_icon
                        if ((ViewBindings.findChildViewById<View>(view, R.id.iv_icon) as ImageView?) != null) {
                            missingId = R.id.iv_icon_bg
                            if ((ViewBindings.findChildViewById<View>(view, R.id.iv_icon_bg) as ImageView?) != null) {
                                missingId = R.id.pBar
                                val pBar = ViewBindings.findChildViewById<View>(view, R.id.pBar) as ProgressBar?
                                if (pBar != null) {
                                    missingId = R.id.tv_body
                                    val tvBody = ViewBindings.findChildViewById<View>(view, R.id.tv_body) as TextView?
                                    if (tvBody != null) {
                                        missingId = R.id.tv_cancel
                                        val tvCancel = ViewBindings.findChildViewById<View>(view, R.id.tv_cancel) as TextView?
                                        if (tvCancel != null) {
                                            missingId = R.id.tv_error_amount
                                            val tvErrorAmount = ViewBindings.findChildViewById<View>(view, R.id.tv_error_amount) as TextView?
                                            if (tvErrorAmount != null) {
                                                missingId = R.id.tv_title_account_name
                                                val tvTitleAccountName =
                                                    ViewBindings.findChildViewById<View>(view, R.id.tv_title_account_name) as TextView?
                                                if (tvTitleAccountName != null) {
                                                    // The root view must be a ConstraintLayout, or the
                                                    // cast throws.
                                                    return DialogPaymentResultQrBinding(
                                                        view as ConstraintLayout, titleBar, btnContinue,
                                                        edtxAccountNumberLabelValue, pBar, tvBody, tvCancel,
                                                        tvErrorAmount, tvTitleAccountName
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view up to pBar is found but tv_body is absent, missingId is still
        // R.id.tv_body, and the message gives that resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        dialog?.window?.run { setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.grey_1))) }
        val binding = binding as DialogPaymentResultQrBinding?

        binding?.run {
            titleBar.tvTitle.setText(getString(R.string.label_qris_payment))

            viewModel.onProgress.observe(
                viewLifecycleOwner,
                FunctionObserver(8) { isLoading: Boolean -> pBar.visibility = if (isLoading) View.VISIBLE else View.GONE })

            // An Int message is treated as a string resource id and a String is shown as is. Any
            // other type shows no toast, but the dialog is still dismissed.
            viewModel.errorToastMessage.observe(viewLifecycleOwner, FunctionObserver(8) { msg: Any ->
                if (msg is Int) {
                    this@DialogPaymentResultQr.toast(getString(msg))
                } else if (msg is String) {
                    this@DialogPaymentResultQr.toast(msg)
                }
                this@DialogPaymentResultQr.dismiss()
            })

            // Once onDestroyView has set the flag, the fields are not filled and no click listener
            // is set.
            if (!viewDestroyed) {
                (this@DialogPaymentResultQr.binding as DialogPaymentResultQrBinding?)?.run inner@{

                    tvTitleAccountName.text = inquiryCode.merchantName

                    tvBody.text = inquiryCode.qrSource

                    // A null or zero amount gives an empty string, while an amount of 15000 gives
                    // "15000".
                    val initAmount = inquiryCode.amount?.takeIf { it != DEFAULT_VALUE }?.toString().orEmpty()
                    edtxAccountNumberLabelValue.run {
                        setText(initAmount)
                        // Continue starts enabled only when an amount was prefilled.
                        btnContinue.setEnabled(text.isNotEmpty())
                        // The field is editable only when the inquiry has no fixed amount. With
                        // amount 15000 the field is locked and Continue is enabled; with null or 0
                        // the field is empty, editable, and Continue is disabled.
                        isEnabled = (inquiryCode.amount ?: DEFAULT_VALUE) == DEFAULT_VALUE
                    }

                    btnContinue.setOnClickListener(
                        MultiActionClickListener(this@DialogPaymentResultQr,
                            inquiryCode,
                            this@inner,
                            4))
                }

            }
        }
    }

    override fun addListener() {
        val binding = binding as DialogPaymentResultQrBinding?

        binding?.run {
            // Back and cancel each get DialogActionClickListener with a different action number, 0
            // and 1.
            titleBar.ivBack.setOnClickListener(DialogActionClickListener(this@DialogPaymentResultQr, 0))
            tvCancel.setOnClickListener(DialogActionClickListener(this@DialogPaymentResultQr, 1))

            // The watcher is handed the button and the error label as well as the field being
            // edited.
            edtxAccountNumberLabelValue.addTextChangedListener(
                AmountFormatWatcher(
                    btnContinue, edtxAccountNumberLabelValue, tvErrorAmount
                )
            )
        }
    }

    /**
     * Set by onDestroyView and read by initView; nothing shown here resets it to false.
     */
    private var viewDestroyed = false
    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the same style that getTheme returns.
        return Dialog(requireContext(), R.style.Theme_Dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; it is skipped when no callback was given.
        onDismissCallback?.invoke()
    }

    companion object {
        /**
         * An amount equal to this value counts as no preset amount, in both the prefill and the
         * editability check.
         */
        const val DEFAULT_VALUE = 0
    }
}
