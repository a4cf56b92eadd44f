/*
 * Asks the user for a referral code in a bottom sheet, submits it through the activity-scoped
 * ReferralCodeViewModel, and reports the outcome through two callbacks supplied by the caller.
 * getUiBinding builds the binding by checking each required child. addListener wires typing,
 * submitting and the later button. addObserve reacts to the view model's progress, success and
 * error streams. Because the view model is shared with the host activity, its state outlives this
 * sheet. A confirmed success opens SuccessBottomSheet, whose callback passes the entered code to
 * onSubmitClicked and then dismisses this sheet.
 */
package com.garnevio.cashtree.ui.common.bottomsheet

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import com.garnevio.cashtree.ui.common.viewmodel.ReferralCodeViewModel
import app.ui.binding.ReferralCodeBinding
import logging.Logger2

class ReferralCodeBottomSheet() : BaseBottomDialogFragment<ReferralCodeBinding>() {

    /**
     * activityViewModels scopes the instance to the host activity. It can be read only once the
     * fragment is attached, and reopening the sheet returns the same view model for as long as the
     * activity lives.
     */
    val viewModel by activityViewModels<ReferralCodeViewModel>()

    /**
     * Both callbacks stay null when the no-argument constructor is used, and that is the
     * constructor Android calls when it recreates the fragment. Every call site uses ?. so a null
     * callback is skipped.
     */
    var onSubmitClicked: ((referralCode: String) -> Unit)? = null
    var onLaterClicked: (() -> Unit)? = null

    /**
     * Fills both callbacks at once. The order is later first, then submit.
     */
    constructor(
        onLaterClicked: () -> Unit,
        onSubmitClicked: (referralCode: String) -> Unit
    ) : this() {
        this.onSubmitClicked = onSubmitClicked
        this.onLaterClicked = onLaterClicked
    }

    override fun isFullParentHeight() = true

    override fun getUiBinding(): ReferralCodeBinding {
        val view = cloneLayoutInflater.inflate(R.layout.bottomsheet_referral_code, null, false)
        // Remembers the id being looked up so a missing view can be named in the exception
        var id = R.id.btn_enter_code
        // The lookups use the same nested pattern, so id always names the first required view that
        // was not found.
        val btnEnterCode = ViewBindings.findChildViewById<Button>(view, R.id.btn_enter_code)
        if (btnEnterCode != null) {
            id = R.id.et_referral_code
            val etReferralCode = ViewBindings.findChildViewById<EditText>(view, R.id.et_referral_code)
            if (etReferralCode != null) {
                id = R.id.iv_referral_code
                val ivReferralCode = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_referral_code)
                if (ivReferralCode != null) {
                    id = R.id.rl_input_referral_code
                    val rlInputReferralCode = ViewBindings.findChildViewById<RelativeLayout>(
                        view,
                        R.id.rl_input_referral_code
                    )
                    if (rlInputReferralCode != null) {
                        id = R.id.tv_button_later
                        val tvButtonLater = ViewBindings.findChildViewById<TextView>(view, R.id.tv_button_later)
                        if (tvButtonLater != null) {
                            id = R.id.tv_error_referral_code
                            val tvErrorReferralCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_error_referral_code)
                            if (tvErrorReferralCode != null) {
                                id = R.id.tv_hint_referral_code
                                val tvHintReferralCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_hint_referral_code)
                                if (tvHintReferralCode != null) {
                                    // All seven children were found, and every one of them is kept
                                    // in the binding along with the root.
                                    return ReferralCodeBinding(
                                        view as LinearLayout,
                                        btnEnterCode,
                                        etReferralCode,
                                        ivReferralCode,
                                        rlInputReferralCode,
                                        tvButtonLater,
                                        tvErrorReferralCode,
                                        tvHintReferralCode
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isCancelAble() = true

    override fun addListener() {
        viewBinding?.run {
            // Any edit, including clearing the field, hides the error text, so a server message
            // from the previous attempt does not stay beside new input.
            etReferralCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    tvErrorReferralCode.isVisible = false
                }
            })
            btnEnterCode.setOnClickListener {
                // The raw text is sent untrimmed and possibly empty. The result comes back only
                // through the observers set up in addObserve.
                viewModel.submitReferralCode(etReferralCode.text.toString())
            }
            tvButtonLater.setOnClickListener(app.ui.click.ClickDispatcher(this@ReferralCodeBottomSheet, 15))
            // A global layout listener fires on every layout pass of the tree. The hint is
            // rechecked each time and shown only while the field is empty; the listener is never
            // removed here.
            rlInputReferralCode.viewTreeObserver.addOnGlobalLayoutListener {
                tvHintReferralCode.isVisible = etReferralCode.text.isNullOrEmpty()
            }
        }
    }

    override fun addObserve() {
        // The fragment itself is the lifecycle owner for these observers, not its view.
        viewModel.onProgress.observe(this) { isLoading ->
            viewBinding?.run {
                // Disabling both the button and the field while loading blocks a second submit and
                // any edit to the code that is in flight.
                btnEnterCode.isEnabled = !isLoading
                etReferralCode.isEnabled = !isLoading
            }
        }
        // A false value does nothing, so the sheet stays open.
        viewModel.onSuccess.observe(this) { isSuccess ->
            if (isSuccess) {
                val activity = requireActivity()
                SuccessBottomSheet {
                    // The field is read at the moment the success sheet calls back, then this
                    // sheet is dismissed.
                    onSubmitClicked?.invoke(viewBinding?.etReferralCode?.text.toString())
                    dismiss()
                }.show(activity.supportFragmentManager, "SuccessBottomSheet")
            }
        }
        viewModel.onErrorCode.observe(this) { error ->
            Logger2.log(5, viewModel.tag, "Failure: $error")
            // ExpiredSession resubmits the code currently in the field. ServerError shows the
            // failure's message inline. NetworkConnection shows a fixed string in a long toast,
            // and any other failure shows its toString in a long toast.
            when (error) {
                is Failure.ExpiredSession ->
                    viewModel.submitReferralCode(viewBinding?.etReferralCode?.text.toString())

                is Failure.ServerError -> viewBinding?.run {
                    tvErrorReferralCode.text = error.message
                    tvErrorReferralCode.visibility = View.VISIBLE
                }

                is Failure.NetworkConnection -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.error_no_internet_connection),
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate rather than later.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogWithAdjust)
    }

    override fun onFirstLaunch(rootView: View, savedInstanceState: Bundle?) {
        // Clearing focus keeps the field from holding focus as soon as the sheet opens.
        viewBinding?.etReferralCode?.clearFocus()
        // A back press or a tap outside counts as later. The later button and the success
        // callback call theirs themselves, and the sheet's own dismiss listener stays in place.
        dialog?.setOnCancelListener {
            onLaterClicked?.invoke()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
