/*
 * Bottom sheet for choosing how the OTP is delivered; it fills the parent height and can be
 * dismissed. It shares one RegisterViewModel instance with the host activity, so the listeners
 * below act on the activity's registration state.
 */
package com.garnevio.cashtree.ui.auth.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.click.ClickDispatcher
import app.ui.binding.OtpMethodBottomSheetBinding
import com.garnevio.cashtree.ui.base.BaseBottomDialogFragment
import app.register.OtpMethodCheckListener

class RegisterOtpMethodFragment : BaseBottomDialogFragment<OtpMethodBottomSheetBinding>() {
    val sharedViewModel by activityViewModels<RegisterViewModel>()

    companion object {
        const val defaultValue: Int = 0
    }

    override fun isFullParentHeight() = true
    override fun isCancelAble() = true

    override fun getUiBinding() = OtpMethodBottomSheetBinding.inflate(cloneLayoutInflater)

    override fun onFirstLaunch(view: View, savedInstanceState: Bundle?) {
    }

    override fun addObserve() {
    }

    override fun addListener() {
        viewBinding?.apply {
            // Both radios use the same listener type and are told apart by index: 0 for the
            // WhatsApp radio and 1 for the SMS radio. The continue button dispatches code 11.
            whatsappRadio.setOnCheckedChangeListener(OtpMethodCheckListener(this@RegisterOtpMethodFragment, this, 0))
            smsRadio.setOnCheckedChangeListener(OtpMethodCheckListener(this@RegisterOtpMethodFragment, this, 1))
            continueButton.setOnClickListener(ClickDispatcher(this@RegisterOtpMethodFragment, 11))
        }
    }


}
