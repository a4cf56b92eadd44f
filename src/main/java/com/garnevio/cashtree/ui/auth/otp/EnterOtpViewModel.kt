/*
 * Drives phone-number OTP verification and the account step that follows it.
 * startPhoneVerification either re-emits the stored status message when a code was already sent,
 * or starts a Firebase phone verification for the configured number. submitOtp stores the code and
 * hands it either to Firebase credential sign-in or to a membership, login or register task,
 * chosen by verificationMethod and verificationType. The tasks, callbacks and timer receive the
 * view model itself, so its public fields (repositories, otpCode, verificationId, requestState)
 * are shared state between them, and results come back through the Event fields.
 */
package com.garnevio.cashtree.ui.auth.otp

import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth.PhoneAuthCallbacks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.garnevio.cashtree.common.enummodel.OTPRequestState
import com.garnevio.cashtree.common.enummodel.ViewTypeOtp
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import livedata.Event
import logging.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import auth.otp.OtpCountDownTimer
import auth.otp.PhoneCredentialSignIn
import app.prefs.ResourceManager
import com.garnevio.cashtree.data.model.CountDownState
import com.garnevio.cashtree.data.model.Empty
import repository.AuthRepository
import repository.ProfileRepository
import java.util.concurrent.TimeUnit

class EnterOtpViewModel : BaseViewModel(), KoinComponent {

    // ==============================
    // ⚙️ CONFIG & REPOSITORIES
    // ==============================
    @JvmField val authConfig: ResourceManager = get()
    val sessionStore: AuthRepository = get()

    /**
     * Both repository fields are resolved from Koin with the same type, so whether they are one
     * instance depends on the Koin definition.
     */
    val accountRepository: ProfileRepository = get()
    val registrationRepository: ProfileRepository = get()

    @JvmField var resendingToken: PhoneAuthProvider.ForceResendingToken? = null

    // ==============================
    // 📣 EVENTS
    // ==============================
    @JvmField val progressEvent = Event<String>()
    @JvmField val successEvent = Event<Boolean>()
    @JvmField val errorEvent = Event<String?>()
    @JvmField val navigationEvent = Event<String>()
    @JvmField val timerEvent = Event<CountDownState>()
    @JvmField val resendEvent = Event<String>()
    val phoneEvent = Event<String>()
    @JvmField val logoutEvent = Event<Empty>()
    @JvmField val sessionEvent = Event<Boolean>()
    @JvmField val verifyEvent = Event<String?>()

    @JvmField var activity: Activity? = null

    /**
     * ALREADY_SENT makes the next startPhoneVerification re-emit statusMessage and switch to
     * SENDED instead of calling Firebase; every other value starts a new request.
     */
    @JvmField var requestState: OTPRequestState = OTPRequestState.DEFAULT

    /**
     * An empty value makes verifyFirebaseCredential stop with an error toast, so it must be filled
     * before a code is submitted through the Firebase path.
     */
    @JvmField var verificationId: String? = ""

    val otpFlowEvent = Event<String>()
    var verificationMethod: String = ""

    /**
     * 120000 ms is two minutes for the on-screen countdown, separate from the 60-second timeout
     * given to Firebase.
     */
    val timeoutMillis = 120000L
    var otpCode: String? = ""
    @JvmField var statusMessage = ""

    var countDownTimer: CountDownTimer? = null

    @JvmField var verificationType: ViewTypeOtp? = null

    /**
     * Starts phone verification flow
     */
    fun startPhoneVerification(activity: Activity) {
        onProgress(true)

        // In both branches progress is switched on first; the ALREADY_SENT branch switches it off
        // at once because it makes no network call.
        when (requestState) {
            OTPRequestState.ALREADY_SENT -> {
                onProgress(false)
                resendEvent.value = statusMessage
                requestState = OTPRequestState.SENDED
            }

            else -> {
                val phone = authConfig.getPhoneNumber()

                val options = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                    .setActivity(activity)
                    .setPhoneNumber(phone)
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setCallbacks(PhoneAuthCallbacks(this, 1))
                    .build()

                // PENDING is set before verifyPhoneNumber, so the state already shows an in-flight
                // request when the callbacks run.
                requestState = OTPRequestState.PENDING
                PhoneAuthProvider.verifyPhoneNumber(options)
            }
        }
    }

    fun checkPhoneNumber() {
        Logger2.log(Log.VERBOSE, tag, "")
        viewModelScope.launch {
            CheckPhoneNumberTask(this@EnterOtpViewModel)()
        }
    }

    fun doLogin() {
        // Exceptions thrown inside the task go to the given error handler instead of escaping the
        // coroutine.
        safeScopeFun(DoLoginErrorHandler(this)).launch {
            DoLoginTask(this@EnterOtpViewModel)()
        }
    }

    fun doRegister() {
        safeScopeFun(DoRegisterErrorHandler(this)).launch {
            DoRegisterTask(this@EnterOtpViewModel)()
        }
    }

    fun regMembershipBasic() {
        safeScopeFun(RegMembershipBasicErrorHandler(this)).launch {
            RegMembershipBasicTask(this@EnterOtpViewModel)()
        }
    }

    fun regMembershipBasicComplete() {
        Logger2.log(Log.VERBOSE, tag, "otpCode: ***")
        safeScopeFun(RegMembershipBasicCompleteErrorHandler(this)).launch {
            RegMembershipBasicCompleteTask(this@EnterOtpViewModel)()
        }
    }

    /**
     * Submit OTP to verify
     */
    fun submitOtp(otpCode: String) {
        // Stored on the field first because the Firebase path and the tasks read otpCode from the
        // view model, not from a parameter.
        this.otpCode = otpCode

        // A code of any length goes to Firebase with the "firebase" method, otherwise to the flow
        // picked by verificationType.
        if (verificationMethod == "firebase")
            verifyFirebaseCredential()
        else {
            // A null or any other verificationType falls through to doRegister.
            when (verificationType) {
                ViewTypeOtp.VIEW_TYPE_MEMBERSHIP -> regMembershipBasicComplete()
                ViewTypeOtp.VIEW_TYPE_LOGIN -> doLogin()
                else -> doRegister()
            }
        }
    }

    /**
     * Start countdown timer
     */
    fun startCountdown() {
        // Cancelling the old timer keeps a single countdown running; each call restarts from the
        // full 120 seconds.
        countDownTimer?.cancel()
        countDownTimer = OtpCountDownTimer(this, timeoutMillis).start()
    }

    fun verifyFirebaseCredential() {
        onProgress(true)

        if (verificationId?.isEmpty() == true) {
            onProgress(false)
            errorToastMessage("OTP error ! Silahkan request kembali")
            return
        }

        if (otpCode?.isEmpty() == true) {
            onProgress(false)
            errorToastMessage("OTP Not match try again")
            return
        }

        // getCredential can throw on bad input, and the catch turns that into an errorEvent and a
        // warning log.
        try {
            val credential =
                PhoneAuthProvider.getCredential(verificationId ?: "", otpCode ?: "")

            // Sign-in is done inside the PhoneCredentialSignIn auth state listener, which Firebase
            // invokes once when it is registered and again on later auth state changes.
            FirebaseAuth.getInstance()
                .addAuthStateListener(PhoneCredentialSignIn(credential, this))
        } catch (e: Exception) {
            onProgress(false)
            errorEvent.postValue(e.message)
            Logger2.log(Log.WARN, tag, "Error Exception: ${e.message}")
        }
    }
}
