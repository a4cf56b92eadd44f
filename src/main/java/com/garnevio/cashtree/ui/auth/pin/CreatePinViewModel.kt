/*
 * Creates a PIN for the account through the profile repository. createPin sends a request built
 * from one PIN and collects the result into a ResultCollector, with progress shown while the flow
 * runs. Failures are mapped with the expired-session flag and a retry lambda, then shown as an
 * error toast.
 */
package com.garnevio.cashtree.ui.auth.pin

import collector.ResultCollector
import com.garnevio.cashtree.data.model.request.CreatePinAccountRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.FailureMapper
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import livedata.Event
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.prefs.ResourceManager
import repository.ProfileRepository

class CreatePinViewModel : BaseViewModel(), KoinComponent {

    // ==============================
    // ⚙️ REPOSITORIES & CONFIG
    // ==============================
    private val accountRepository: ProfileRepository = get()
    private val authConfig: ResourceManager = get()

    // ==============================
    // 📣 EVENTS
    // ==============================
    val progressEvent = Event<Boolean>()
    val errorEvent = Event<String>()

    fun createPin(pin: String) {
        // The retry lambda repeats createPin with the same PIN.
        safeScopeFun { err ->
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    err,
                    authConfig.isFailedExpiredSession(),
                    { createPin(pin) }
                )
            )
        }.launch {
            // The same pin fills both request arguments.
            val request = CreatePinAccountRequest(pin, pin)
            accountRepository.createPinAccount(request)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect(ResultCollector(this@CreatePinViewModel, 4))
        }
    }
}
