/*
 * Holds registration state shared by the register screens and asks the server whether the entered
 * number may register. checkPhoneNumber joins the country prefix to the number and streams the
 * repository check while progress is shown. Each result goes to OtpAuthExistsCollector along with
 * the calling activity. Failures are reported, hide the progress dialog and show a toast that can
 * retry, and observable fields carry results back to the screens.
 */
package com.garnevio.cashtree.ui.auth.register

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.auth.OtpAuthExistsCollector
import app.prefs.SessionPreferences
import app.prefs.put
import com.google.firebase.auth.PhoneAuthProvider
import com.garnevio.cashtree.common.enummodel.OTPRequestState
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.toFailureWithSessionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.prefs.ResourceManager
import repository.AuthRepository

class RegisterViewModel : BaseViewModel(), KoinComponent {

    val resourceManager = get<ResourceManager>()
    val authRepository = get<AuthRepository>()
    /**
     * This prefix is joined to phoneNumber before the server check. For example, "+62" with
     * "81234" gives "+6281234".
     */
    @JvmField var countryCode: String = "+62"
    @JvmField val phoneNumber: ObserverRegistry<String> = ObserverRegistry()
    @JvmField val errorMessage: ObserverRegistry<String?> = ObserverRegistry()
    val loading: ObserverRegistry<Boolean> = ObserverRegistry()
    @JvmField val successEvent: ObserverRegistry<Pair<String, PhoneAuthProvider.ForceResendingToken?>> = ObserverRegistry()
    @JvmField var otpRequestState: OTPRequestState = OTPRequestState.DEFAULT
    @JvmField var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    var mobileNumber: String = ""
    @JvmField var otpMethod:String =""
    /** The Firebase verification id of the last code sent. */
    @JvmField var verificationId: String = ""
    /** The OTP method (not firebase) the server will send the code by. */
    @JvmField val verificationMethod: ObserverRegistry<String> = ObserverRegistry()
    /** Whether the number may register, with the server's message. */
    @JvmField val inputValidation: ObserverRegistry<Pair<Boolean, String>> = ObserverRegistry()
    val fcmToken: ObserverRegistry<String> = ObserverRegistry()

    init {
        (resourceManager as SessionPreferences).preferences.put(Pair(false, "country_choose_code"))
    }

    fun checkPhoneNumber(act: Activity) {
        Logger2.log(5, tag, "")
        viewModelScope.launch {
            // The number is read once per call, so later edits do not change a request that is
            // already running.
            val phoneNumberDialing = countryCode + phoneNumber.value
            safeScopeFun { exception ->
                addCrashlytics(exception)
                onProgress(false)
                errorToastMessage(
                    exception.toFailureWithSessionHandler(resourceManager.isFailedExpiredSession()) {
                        // The retry reruns the whole check with the same activity, rebuilding the
                        // number from the current state.
                        checkPhoneNumber(act)
                    },
                )
            }.launch {
                authRepository.checkAuthExists(
                    phoneNumberDialing,
                    "REGISTER",
                    otpMethod,
                ).onStart {
                    // Progress is shown as soon as collection begins, before the server responds.
                    onProgress(true)
                }.collect(OtpAuthExistsCollector(this@RegisterViewModel, act, phoneNumberDialing, 1))
            }
        }
    }


}
