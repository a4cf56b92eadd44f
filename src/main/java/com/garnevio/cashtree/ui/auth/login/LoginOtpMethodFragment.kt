/*
 * Shows a cancellable, full-height bottom sheet where the user picks an OTP delivery channel for
 * login. It shares its LoginViewModel with the hosting activity, so the choice can reach the rest
 * of the login flow. The WhatsApp and SMS radios each get a check listener carrying their own
 * index, and the continue button gets a click dispatcher tied to this fragment.
 */
package com.garnevio.cashtree.ui.auth.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.auth.OtpMethodCheckListener
import app.ui.MixpanelTracker
import app.ui.binding.OtpMethodBottomSheetBinding
import app.ui.click.ClickDispatcher
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment

class LoginOtpMethodFragment :
    BaseBottomDialogFragment<OtpMethodBottomSheetBinding>() {

    /**
     * Scoped to the activity, so this is the same LoginViewModel instance that other fragments of
     * that activity see.
     */
    val viewModel: LoginViewModel by activityViewModels()

    companion object {
        // Index passed for the WhatsApp radio; the SMS radio uses 1, so the two choices stay
        // distinct.
        const val defaultIndex: Int = 0
    }

    override fun onFirstLaunch(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Records one page-view event for the method selection screen, from the first-launch hook
        // rather than on every view creation.
        MixpanelTracker(requireContext()).trackPageView("Select Method OTP")
    }

    override fun addObserve() {
        // none
    }

    override fun isFullParentHeight(): Boolean {
        return true
    }

    override fun isCancelAble(): Boolean {
        return true
    }

    override fun addListener() {
        (viewBinding as OtpMethodBottomSheetBinding?)?.run {
            whatsappRadio.setOnCheckedChangeListener(
                OtpMethodCheckListener(
                    this@LoginOtpMethodFragment,
                    this,
                    defaultIndex
                )
            )
            smsRadio.setOnCheckedChangeListener(
                OtpMethodCheckListener(
                    this@LoginOtpMethodFragment,
                    this,
                    1
                )
            )
            // The dispatcher gets this fragment and the fixed value 10, which it receives
            // alongside each click.
            continueButton.setOnClickListener(
                ClickDispatcher(
                    this@LoginOtpMethodFragment,
                    10
                )
            )
        }
    }

    override fun getUiBinding(): OtpMethodBottomSheetBinding {
        return OtpMethodBottomSheetBinding.inflate(cloneLayoutInflater)
    }
}
