/*
 * Shows a PIN-entry dialog whose Enter button passes the typed PIN to a shared
 * EnterPinCodeViewModel for validation. When the view model's pinValidator posts a non-empty PIN,
 * the dialog acts on the TypeValidatePin it read from its arguments: it shows a bank-transfer
 * preview, opens ChangePinActivity, or dismisses itself and hands the PIN to onPinValidated.
 * Create the dialog through newInstance, because initView needs the type that newInstance stores
 * in the arguments. onTextChangedAction stores the PIN and turns Enter on only when the input
 * reaches the OTP view's full length.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog.pin

import app.ui.MixpanelTracker
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garnevio.cashtree.R
import com.garnevio.cashtree.common.enummodel.TypeValidatePin
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.ViewTypePinChange
import com.garnevio.cashtree.ui.auth.pin.ChangePinActivity
import com.garnevio.cashtree.ui.base.BaseDialogFragment
import com.garnevio.cashtree.ui.common.BottomSheetDialog
import com.garnevio.cashtree.ui.main.wallet.dialog.DialogPreviewTranferBank
import com.garnevio.cashtree.ui.webview.AskViaEmailActivity
import com.garnevio.cashtree.databinding.DialogEnterPinCodeBinding
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DialogEnterPinCode : BaseDialogFragment<DialogEnterPinCodeBinding>() {

    /**
     * Koin's sharedViewModel gets this view model from the host activity, so other screens in the
     * same activity see the same pinValidator and error state.
     */
    val viewModel: EnterPinCodeViewModel by sharedViewModel()

    override fun addListener() {
        binding?.apply {
            appBar.ivBack.setOnClickListener {
                dismiss()
            }

            btnEnter.setOnClickListener {
                // pin is never null, so this always calls validatePin; onTextChangedAction enables
                // Enter only after it has stored a full-length PIN.
                pin?.let {
                    viewModel.validatePin(it)
                }

            }

            tvForgotPin.setOnClickListener {
                // adapter is created in initView, so before that point this click does nothing.
                adapter?.changePin { _ ->
                    startActivity(Intent(requireContext(), AskViaEmailActivity::class.java))
                }
            }

            tvShowPinCode.setOnClickListener {
                otpView.setPasswordHidden(!otpView.isPasswordHidden)
            }

            otpView.addTextChangedListener(PinInputWatcher(this@DialogEnterPinCode, this))
        }
    }

    /**
     * This callback lives only in this instance and is not saved in the arguments; it runs only
     * for the transfer, QR payment, account sync and card purchase types.
     */
    var onPinValidated: ((pin: String) -> Unit)? = null

    private var validatePinType: TypeValidatePin? = null

    @JvmField var adapter: BottomSheetDialog? = null

    @JvmField var pin: String = ""

    override fun initView() {
        MixpanelTracker(requireContext()).trackPageView("Enter Pin")
        binding?.apply {
            arguments?.let {
                // This reads the key that newInstance stores, and the cast is to a non-null type.
                validatePinType = it.getSerializable("typeValidatePin") as TypeValidatePin

            }
            adapter = BottomSheetDialog(requireContext(), childFragmentManager)
            tvLabel.text = getString(R.string.label_enter_pin_code)
            tvForgotPin.visibility = View.VISIBLE
            otpView.setPasswordHidden(true)
        }

        with(viewModel) {
            onProgress.observe(viewLifecycleOwner) { }
            // A ServerError appears inline under the PIN field; every other failure goes to the
            // base class's handleFailure.
            onErrorCode.observe(viewLifecycleOwner) { failure ->
                if (failure is Failure.ServerError) {
                    binding?.tvErrorPin?.visibility = View.VISIBLE
                    binding?.tvErrorPin?.text = failure.message
                } else {
                    handleFailure(failure)
                }
            }
            pinValidator.observe(viewLifecycleOwner) {
                // Only a validated pin is posted here, and it is handed on below.
                if (it.isNotEmpty()) {
                    lifecycleScope.launch {
                        val pin = it
                        when (validatePinType) {
                            // The preview opens as a child dialog, and this PIN dialog stays open
                            // under it.
                            TypeValidatePin.TYPE_TRANSFER_BANK, TypeValidatePin.SEND_TO_BANK -> {
                                DialogPreviewTranferBank().show(
                                    childFragmentManager, "previewTransfer"
                                )
                            }

                            // The dialog is dismissed before the activity starts, and the
                            // validated PIN goes into the intent as the current PIN for the
                            // change.
                            TypeValidatePin.TYPE_CHANGE -> {
                                dismiss()
                                startActivity(
                                    ChangePinActivity.newIntent(
                                        requireActivity(), pin, null, ViewTypePinChange.CHANGE_PIN
                                    )
                                )
                            }

                            TypeValidatePin.TYPE_TRANSFER, TypeValidatePin.PAYMENT_QR, TypeValidatePin.SYNC_ACCOUNT -> {
                                dismiss()
                                onPinValidated?.invoke(pin)
                            }
                            // A null type, or any type not listed here, leads to no action after
                            // validation.
                            TypeValidatePin.TYPE_BUY_CARD -> {
                                dismiss()
                                onPinValidated?.invoke(pin)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun onBackPressedEnabled(): Boolean {
        return true
    }

    override fun getUiBinding(): DialogEnterPinCodeBinding {
        return DialogEnterPinCodeBinding.inflate(cloneLayoutInflater)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** The PIN dialog for [type]; [onValidated] gets the PIN once it is accepted. */
        @JvmStatic
        fun newInstance(type: TypeValidatePin, onValidated: ((pin: String) -> Unit)?) = DialogEnterPinCode().apply {
            // This key must match the one that initView reads.
            arguments = bundleOf("typeValidatePin" to type)
            onPinValidated = onValidated
        }
    }
}

/**
 * Every edit hides the last error and locks Enter, so a stale or partial pin cannot be submitted
 * after the text changes; Enter comes back once the whole pin has been typed.
 */
internal suspend fun onTextChangedAction(binding: DialogEnterPinCodeBinding, s: CharSequence?, dialog: DialogEnterPinCode) = with(binding) {
    // These two lines run before the length check, so any edit hides the last error and locks
    // Enter.
    tvErrorPin.visibility = View.GONE
    btnEnter.isEnabled = false
    // With itemCount 6, the text "123" fails the filter, so Enter stays off and pin keeps its last
    // full value; "123456" is stored in pin and turns Enter back on.
    flow { emit(s) }
        .filter { it != null && it.length == otpView.itemCount }
        .map { it.toString() }
        .collect { request ->
            dialog.pin = request
            // This runs in the caller's coroutine, because the single-value flow is collected
            // directly inside this suspend function.
            btnEnter.isEnabled = true
        }
}
