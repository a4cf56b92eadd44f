/*
 * Submits a referral code through ProfileRepository and tells observers when it succeeds. The
 * coroutine runs in viewModelScope under the handler from safeScopeFun, and progress is switched
 * on and off around the repository flow. onSuccess is set to true for each value the flow emits,
 * and a failure goes to addCrashlytics and errorCodeMessage.
 */
package com.garnevio.cashtree.ui.common.viewmodel

import androidx.lifecycle.viewModelScope
import app.prefs.ResourceManager
import repository.ProfileRepository
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ReferralCodeViewModel : BaseViewModel(), KoinComponent {

    private val profileRepository: ProfileRepository = get()

    private val resourceManager: ResourceManager = get()

    val onSuccess = ObserverRegistry<Boolean>()

    fun submitReferralCode(code: String) {
        viewModelScope.run {
            safeScopeFun {
                addCrashlytics(it)
                errorCodeMessage(
                    it.toFailureWithSessionHandler(resourceManager.isFailedExpiredSession()) {
                        submitReferralCode(code)
                    }
                )
            }.launch {
                profileRepository.setupReferralCode(code).onStart {
                    onProgress(true)
                }.onCompletion { onProgress(false) }.collect { onSuccess.setValue(true) }
            }
        }
    }

}
