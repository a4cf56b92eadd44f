/*
 * Shows a bottom sheet with six input fields that are read together as one PIN, builds its view
 * binding by hand, and passes the joined text to whatever callback the caller has set.
 * getUiBinding inflates the layout and confirms that every required child exists before it
 * constructs EnterPinBinding. addListener then works from viewBinding to wire the fields, the
 * enter button and the two text actions, and it does nothing when viewBinding is null. The sheet's
 * only output is onPinEntered; when that is null, tapping the enter button has no effect.
 */
package com.garnevio.cashtree.ui.common.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.garnevio.cashtree.R
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import com.garnevio.cashtree.utils.CashFormUtils
import app.ui.binding.EnterPinBinding
import logging.Logger2

class EnterPinBottomSheet : BaseBottomDialogFragment<EnterPinBinding>() {

    /**
     * Set by the caller. It receives the six fields' text joined in order from first to sixth, so
     * fields holding 4, 0, 1, 9, 8 and 2 give "401982". The text is not checked for digits or for
     * an exact length before it is passed on.
     */
    var onPinEntered: ((String) -> Unit)? = null

    override fun isFullParentHeight() = true

    override fun getUiBinding(): EnterPinBinding {
        // The layout is inflated with a null parent and attachToRoot false. The cast in the return
        // statement below requires the layout's root to be a LinearLayout.
        val view = cloneLayoutInflater.inflate(R.layout.bottomsheet_enter_pin, null, false)
        // Remembers the id being looked up so a missing view can be named in the exception
        var id = R.id.btn_enter_code
        // Each lookup runs only after the previous one succeeded. The first missing view therefore
        // stops the chain and leaves id pointing at it for the exception.
        val btnEnterCode = ViewBindings.findChildViewById<Button>(view, R.id.btn_enter_code)
        if (btnEnterCode != null) {
            id = R.id.btn_enter_code_disabled
            // btn_enter_code_disabled, ll_input_code, tv_forget_your, tv_pin_code and tv_title are
            // only checked for presence; the binding keeps no reference to them.
            if (ViewBindings.findChildViewById<Button>(view, R.id.btn_enter_code_disabled) != null) {
                id = R.id.et_otp_1
                val etOtp1 = ViewBindings.findChildViewById<EditText>(view, R.id.et_otp_1)
                if (etOtp1 != null) {
                    id = R.id.et_otp_2
                    val etOtp2 = ViewBindings.findChildViewById<EditText>(view, R.id.et_otp_2)
                    if (etOtp2 != null) {
                        id = R.id.et_otp_3
                        val etOtp3 = ViewBindings.findChildViewById<EditText>(view, R.id.et_otp_3)
                        if (etOtp3 != null) {
                            id = R.id.et_otp_4
                            val etOtp4 = ViewBindings.findChildViewById<EditText>(view, R.id.et_otp_4)
                            if (etOtp4 != null) {
                                id = R.id.et_otp_5
                                val etOtp5 = ViewBindings.findChildViewById<EditText>(view, R.id.et_otp_5)
                                if (etOtp5 != null) {
                                    id = R.id.et_otp_6
                                    val etOtp6 = ViewBindings.findChildViewById<EditText>(view, R.id.et_otp_6)
                                    if (etOtp6 != null) {
                                        id = R.id.ll_input_code
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_input_code) != null) {
                                            id = R.id.tv_cancel
                                            val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
                                            if (tvCancel != null) {
                                                id = R.id.tv_forget_your
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_forget_your) != null) {
                                                    id = R.id.tv_pin_code
                                                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_pin_code) != null) {
                                                        id = R.id.tv_show_pin_code
                                                        val tvShowPinCode = ViewBindings.findChildViewById<TextView>(view, R.id.tv_show_pin_code)
                                                        if (tvShowPinCode != null) {
                                                            id = R.id.tv_title
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                                                // This is reached only when all fourteen lookups
                                                                // succeed. The constructor takes ten views: the root
                                                                // plus nine of the children.
                                                                return EnterPinBinding(
                                                                    view as LinearLayout,
                                                                    btnEnterCode,
                                                                    etOtp1,
                                                                    etOtp2,
                                                                    etOtp3,
                                                                    etOtp4,
                                                                    etOtp5,
                                                                    etOtp6,
                                                                    tvCancel,
                                                                    tvShowPinCode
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
                }
            }
        }
        // getResourceName gives the package, type and entry name of the id, so the exception names
        // the exact view that is absent from the layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isCancelAble(): Boolean = true

    override fun addListener() {
        // When viewBinding is null, no listener is attached, and nothing in this class tries again
        // later.
        viewBinding?.run {
            // Each time onChanged runs, the enter button is shown only if the six fields
            // together hold at least six characters, for example six single digits "1" to "6" give
            // length 6.
            CashFormUtils.bindEditTextsWithDefaults(listOf(
                etOtp1,
                etOtp2,
                etOtp3,
                etOtp4,
                etOtp5,
                etOtp6
            ),
                onChanged = { otpList ->
                    Logger2.log(5, "ctTag", "otpList changed")
                    btnEnterCode.isVisible =
                        "${etOtp1.text}${etOtp2.text}${etOtp3.text}${etOtp4.text}${etOtp5.text}${etOtp6.text}".length >= 6
                }
            )
            // The fields are read at click time, so the callback receives whatever text they hold
            // at the moment of the tap.
            btnEnterCode.setOnClickListener {
                onPinEntered?.invoke(
                    "${etOtp1.text}${etOtp2.text}${etOtp3.text}${etOtp4.text}${etOtp5.text}${etOtp6.text}"
                )
            }
            tvShowPinCode.setOnClickListener {
                etOtp1.setText("1")
                etOtp2.setText("2")
                etOtp3.setText("3")
                etOtp4.setText("4")
                etOtp5.setText("5")
                etOtp6.setText("6")
            }
            tvCancel.setOnClickListener(app.ui.listeners.EnterPinClickListener(this@EnterPinBottomSheet, 1))
        }
    }

    override fun onFirstLaunch(rootView: View, savedInstanceState: Bundle?) {
        // Cancelling is allowed here as well as through isCancelAble, so a back press or a tap
        // outside can close the dialog after its first launch.
        isCancelable = true
    }

    /**
     * Nothing is observed; the sheet reports only through onPinEntered.
     */
    override fun addObserve() {
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
