/*
 * Changes the account PIN through the profile repository. changePin builds a request from the old
 * and new PIN and collects the repository flow into a ResultCollector, showing progress while the
 * flow runs. Failures go to FailureMapper together with the expired-session flag and a retry
 * lambda, and the mapped message is shown as an error toast.
 */
package com.garnevio.cashtree.ui.auth.pin

import collector.ResultCollector
import com.garnevio.cashtree.data.model.request.ChangePinRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import com.google.firebase.auth.PhoneAuthProvider
import app.ui.FailureMapper
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import observer.ObserverRegistry
import org.koin.core.component.get
import app.prefs.ResourceManager
import repository.ProfileRepository

class ChangePinViewModel : BaseViewModel(), KoinComponent {

    // ==============================
    // ⚙️ CONFIG & REPOSITORIES
    // ==============================
    val authConfig: ResourceManager = get()
    private val accountRepository: ProfileRepository = get()

    // ==============================
    // 📣 EVENTS
    // ==============================
    private val pinChangedEvent = ObserverRegistry<Boolean>()
    val progressEvent = ObserverRegistry<String>()
    val errorEvent = ObserverRegistry<Pair<String, PhoneAuthProvider.ForceResendingToken>>()
    val successEvent = ObserverRegistry<Triple<String?, String?, String?>>()

    fun changePin(oldPin: String, currentPin: String) {
        // The retry lambda calls changePin again with the same two PINs, so a session recovery can
        // repeat the request unchanged.
        safeScopeFun { err ->
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    err,
                    authConfig.isFailedExpiredSession(),
                    { changePin(oldPin, currentPin) }
                )
            )
        }.launch {
            // currentPin fills both the second and the third argument of the request.
            val request = ChangePinRequest(oldPin, currentPin, currentPin)
            // onStart switches progress on before the first value, and onCompletion switches it
            // off whether the flow ends normally or with an error.
            accountRepository.changePin(request)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect(ResultCollector(this@ChangePinViewModel, 2))
        }
    }
}
