package com.garnevio.cashtree.ui.main.wallet.dialog.pin

import app.ui.MixpanelTracker
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import app.ui.binding.DialogEnterPinCodeBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DialogEnterPinCode : BaseDialogFragment<DialogEnterPinCodeBinding>() {

    /**
     * Scoped to the host activity, so the validation result and errors outlive this dialog and are
     * shared with the activity.
     */
    private val viewModel: EnterPinCodeViewModel by activityViewModel()

    override fun addListener() {
        binding?.apply {
            appBar.ivBack.setOnClickListener {
                dismiss()
            }

            btnEnter.setOnClickListener {
                pin?.let {
                    viewModel.validatePinCode(pin = it)
                }

            }

            tvForgotPin.setOnClickListener {
                adapter?.show { _ ->
                    startActivity(Intent(requireContext(), AskViaEmailActivity::class.java))
                }
            }

            tvShowPinCode.setOnClickListener {
                otpView.setPasswordHidden(!otpView.isPasswordHidden)
            }

            otpView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every edit hides the last error and locks Enter, so a stale or partial pin
                    // cannot be submitted after the text changes.
                    lifecycleScope.launch {
                        tvErrorPin.visibility = View.GONE
                        btnEnter.isEnabled = false
                        // Enter is enabled again only once the whole pin has been typed
                        flow { emit(s) }
                            .filter { it != null && it.length == otpView.itemCount }
                            .map { it.toString() }
                            .collect { request ->
                                pin = request
                                btnEnter.isEnabled = true
                            }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    var onPinValidated: ((pin: String) -> Unit)? = null

    private var validatePinType: TypeValidatePin? = null

    private var adapter: BottomSheetDialog? = null

    private var pin: String = ""

    override fun initView() {
        MixpanelTracker(requireContext()).trackPageView("Enter Pin")
        binding?.apply {
            arguments?.let {
                // Callers must pass a TypeValidatePin under "typeValidatePin" in the arguments;
                // the non-null cast throws if the key is absent.
                validatePinType = it.getSerializable("typeValidatePin") as TypeValidatePin

            }
            adapter = BottomSheetDialog(requireContext(), childFragmentManager)
            tvLabel.text = getString(R.string.label_enter_pin_code)
            tvForgotPin.visibility = View.VISIBLE
            otpView.setPasswordHidden(true)
        }

        with(viewModel) {
            onProgress.observe(viewLifecycleOwner) { }
            // Server errors appear inline under the pin field so the user can retry. Any other
            // failure goes to the shared handler.
            onErrorCode.observe(viewLifecycleOwner) { failure ->
                if (failure is Failure.ServerError) {
                    binding?.tvErrorPin?.visibility = View.VISIBLE
                    binding?.tvErrorPin?.text = failure.message
                } else {
                    handleFailure(failure)
                }
            }
            validationResult.observe(viewLifecycleOwner) {
                // The first value is the success flag and the second is the validated pin, which
                // is handed on below.
                if (it.first) {
                    lifecycleScope.launch {
                        val pin = it.second
                        // A null or unlisted type does nothing on success and leaves the dialog
                        // open.
                        when (validatePinType) {
                            TypeValidatePin.TYPE_TRANSFER_BANK -> {
                                // The preview is a child of this dialog, so this dialog stays open
                                // and dismissing it also removes the preview.
                                DialogPreviewTranferBank().show(
                                    childFragmentManager, "previewTransfer"
                                )
                            }

                            // The validated pin is passed on so the change screen does not ask for
                            // the current pin again.
                            TypeValidatePin.TYPE_CHANGE -> {
                                dismiss()
                                startActivity(
                                    ChangePinActivity.newIntent(
                                        requireActivity(), pin, null, ViewTypePinChange.CHANGE_PIN
                                    )
                                )
                            }

                            // The caller must set onPinValidated beforehand; if it is null the
                            // dialog just closes.
                            TypeValidatePin.TYPE_TRANSFER -> {
                                dismiss()
                                onPinValidated?.invoke(pin)
                            }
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
}
