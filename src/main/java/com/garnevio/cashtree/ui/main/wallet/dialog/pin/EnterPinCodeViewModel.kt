/*
 * Checks an entered PIN against the profile repository and, when the check's flow emits, pushes
 * that PIN to pinValidator for observers. Progress is shown from the start of the flow until it
 * completes, whether it succeeds or fails.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog.pin

import app.prefs.ResourceManager
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.ProfileRepository

class EnterPinCodeViewModel() : BaseViewModel(), KoinComponent {

    private val pinRepository: ProfileRepository = get()
    private val walletPrefs: ResourceManager = get()
    val pinValidator = ObserverRegistry<String>()

    fun validatePin(pin: String) {
        // Failures are reported with a handler that retries the validation
        safeScopeFun { e: Throwable ->
            val fist = e.toFailureWithSessionHandler(walletPrefs.isFailedExpiredSession()) {
                validatePin(pin)
            }
            errorCodeMessage(fist)
        }.launch {
            pinRepository.validatePin(pin)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    // Observers receive the entered pin string, not the emitted value, once per
                    // emission.
                    pinValidator.setValue(pin)
                }
        }
    }

}
