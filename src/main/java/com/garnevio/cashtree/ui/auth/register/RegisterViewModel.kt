package com.garnevio.cashtree.ui.auth.register

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.auth.OtpAuthExistsCollector
import com.bumptech.glide.d_2
import com.google.firebase.auth.PhoneAuthProvider
import com.garnevio.cashtree.common.enummodel.OTPRequestState
import com.garnevio.cashtree.ui.base.BaseViewModel
import extensions.toFailureWithSessionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.AppLog
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.prefs.ResourceManager
import repository.AuthRepository

class RegisterViewModel : BaseViewModel(), KoinComponent {

    val resourceManager = get<ResourceManager>()
    val authRepository = get<AuthRepository>()
    val onProgress: ObserverRegistry<Boolean> = ObserverRegistry()
    /**
     * Prepended to the selected number with no separator, so "+62" and "8123" dial as "+628123".
     */
    var countryCode: String = "+62"
    val selectedCountry: ObserverRegistry<String> = ObserverRegistry()
    val errorMessage: ObserverRegistry<String?> = ObserverRegistry()
    val navigation: ObserverRegistry<AuthToDashBoardNavigateEntity?> = ObserverRegistry()
    val loading: ObserverRegistry<Boolean> = ObserverRegistry()
    val otpSent: ObserverRegistry<Boolean> = ObserverRegistry()
    var otpRequestState: OTPRequestState = OTPRequestState.DEFAULT
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    var mobileNumber: String = ""
    var authTag:String =""

    init {
        d_2.N(resourceManager.preferences, Pair(false, "country_choose_code"))
    }

    fun checkPhoneNumber(act: Activity) {
        AppLog.log(5, tag, "")
        viewModelScope.launch {
            // Built once per call. A retry goes through checkPhoneNumber again, so it uses the
            // country code and number as they are then.
            val phoneNumberDialing = countryCode + selectedCountry.value
            // On failure the error is recorded, progress is hidden and an error message is shown.
            // The message handler is given a lambda that re-runs this check for the same activity.
            safeScopeFun { exception ->
                addCrashlytics(exception)
                onProgress(false)
                errorToastMessage(
                    exception.toFailureWithSessionHandler(resourceManager.isFailedExpiredSession()) {
                        checkPhoneNumber(act)
                    },
                )
            }.launch {
                authRepository.checkAuthExists(
                    phoneNumberDialing,
                    "REGISTER",
                    authTag,
                ).onStart {
                    onProgress(true)
                }.collect(OtpAuthExistsCollector(this@RegisterViewModel, act, phoneNumberDialing, 1))
            }
        }
    }


}
