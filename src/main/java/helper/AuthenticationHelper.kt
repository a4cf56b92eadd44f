package helper

import androidx.fragment.app.FragmentActivity
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.model.OtpCode
import com.garnevio.cashtree.ui.auth.login.LoginOtpMethodFragment
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment
import com.garnevio.cashtree.ui.auth.register.RegisterOtpMethodFragment

/**
 * The sign-in steps after the phone number: the sheet for choosing how the OTP is sent, then the
 * sheet for entering it. kind LOGIN serves the login screen, any other value registration.
 */
class AuthenticationHelper(private val kind: Int = 0) {

    /** Opens the WhatsApp / SMS choice; its continue button checks the number and requests the OTP. */
    fun startPhoneVerification(activity: FragmentActivity) {
        val sheet = if (kind == LOGIN) LoginOtpMethodFragment() else RegisterOtpMethodFragment()
        sheet.show(activity.supportFragmentManager, sheet::class.simpleName)
    }

    /** Opens the OTP sheet; otpCode holds a Firebase verification id and resend token, if any. */
    fun execute(activity: FragmentActivity, otpCode: OtpCode?, type: ViewTypeOtp, otpMethod: String?) {
        EnterOtpFragment(otpCode, type, null, otpMethod).show(activity.supportFragmentManager, "EnterOtpFragment")
    }

    companion object {
        const val LOGIN = 13
    }
}
