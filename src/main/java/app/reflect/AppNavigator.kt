package app.reflect

import android.content.Context
import android.content.Intent
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.data.model.OtpCode
import com.garnevio.cashtree.ui.auth.otp.EnterOtpFragment
import com.garnevio.cashtree.ui.main.MainActivity
import com.garnevio.cashtree.ui.splash.SplashActivity

/** Screens opened from the membership forms. */
object AppNavigator {

    /** [screen] 0 restarts at the splash screen; any other value opens the main screen. */
    @JvmStatic
    fun createIntent(context: Context, screen: Int): Intent = when (screen) {
        0 -> Intent(context, SplashActivity::class.java)
        else -> Intent(context, MainActivity::class.java)
    }

    /** The OTP sheet for [viewTypeOtp]; [serviceType] names the service the code is sent for. */
    @JvmStatic
    fun createOtpBottomSheet(otpData: OtpCode, viewTypeOtp: ViewTypeOtp, serviceType: String): EnterOtpFragment =
        EnterOtpFragment(otpData, viewTypeOtp, null, serviceType)
}
