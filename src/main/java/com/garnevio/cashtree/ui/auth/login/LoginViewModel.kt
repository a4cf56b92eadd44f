/*
 * Drives the phone-number step of login. It builds the full number from a country prefix and the
 * entered digits, asks the auth repository whether that number exists for "LOGIN", and hands the
 * results to an OtpAuthExistsCollector. Progress is shown when the request flow starts. On failure
 * the cause is logged, progress stops, and an error toast is shown whose failure can retry the
 * same check. Observer registries and mutable fields hold the phone number, verification id,
 * resend token and OTP request state.
 */
package com.garnevio.cashtree.ui.auth.login

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.auth.OtpAuthExistsCollector
import observer.ObserverRegistry
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import app.prefs.put
import repository.AuthRepository
import app.ui.FailureMapper
import com.google.firebase.auth.PhoneAuthProvider
import com.garnevio.cashtree.common.enummodel.OTPRequestState
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class LoginViewModel: BaseViewModel(), KoinComponent {

    val authRepository: AuthRepository = get()
    /**
     * Injected as a ResourceManager, but init casts it to SessionPreferences, so construction
     * fails unless the Koin binding is that type.
     */
    val tracker: ResourceManager = get()

    @JvmField var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Prefix joined directly in front of the entered number, e.g. "+62" + "81234" gives
     * "+6281234".
     */
    @JvmField var countryCode: String = "+62"
    @JvmField var sentVerificationId: String = ""

    // OBSERVERS
    @JvmField val enteredPhoneNumber: ObserverRegistry<String> = ObserverRegistry()
    @JvmField val errorMessage: ObserverRegistry<Boolean> = ObserverRegistry()
    @JvmField val successEvent: ObserverRegistry<Pair<String, PhoneAuthProvider.ForceResendingToken?>> = ObserverRegistry()
    @JvmField val toastEvent: ObserverRegistry<String> = ObserverRegistry()
    @JvmField val otpRequestEvent: ObserverRegistry<String> = ObserverRegistry()
    @JvmField var otpRequestState: OTPRequestState = OTPRequestState.DEFAULT
    /**
     * Sent with each existence check; it starts empty until something assigns it.
     */
    @JvmField var verificationId: String = ""

    init {
        // Stores the value/key pair false -> "country_choose_code" in the preferences
        (tracker as SessionPreferences).preferences.put(Pair(false, "country_choose_code"))
    }

    fun checkPhoneNumber(act: Activity) {
        viewModelScope.launch {
            val phoneNumberExists: String = countryCode + enteredPhoneNumber.value
            // The handler passed here runs on failure, before the launch block below is started.
            safeScopeFun { cause ->
                addCrashlytics(cause)
                onProgress(false)
                errorToastMessage(
                    FailureMapper.toFailureWithSessionHandler(cause, tracker.isFailedExpiredSession()) {
                        // Retry callback; it calls this same method again with the same activity
                        // and rebuilds the number from current state.
                        checkPhoneNumber(act)
                    })
            }.launch {
                // The flow is cold, so the progress indicator turns on only once collection
                // begins, and the collector receives the exact number that was checked.
                authRepository.checkAuthExists(phoneNumberExists, "LOGIN", verificationId)
                    .onStart {
                        onProgress(true)
                    }
                    .collect(OtpAuthExistsCollector(this@LoginViewModel, act, phoneNumberExists, 0))
            }
        }

    }
}
