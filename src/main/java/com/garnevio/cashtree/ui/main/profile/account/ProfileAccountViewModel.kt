/*
 * Loads the profile when the view model is created, showing progress while the repository flow
 * runs and passing its values to an IndexedCollector bound to this view model. Failures are logged
 * and turned into an error message that carries a callback to rerun the fetch.
 */
package com.garnevio.cashtree.ui.main.profile.account

import app.prefs.ResourceManager
import app.ui.toFailureWithSessionHandler
import collector.IndexedCollector
import com.garnevio.cashtree.data.model.Profile
import com.garnevio.cashtree.ui.base.BaseViewModel
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import repository.ProfileRepository

class ProfileAccountViewModel : BaseViewModel(), KoinComponent {

    private val profileRepository: ProfileRepository = get()

    private val resources: ResourceManager = get()

    val helper = ObserverRegistry<Profile>()

    init {
        safeScopeFun(::onProfileError).launch {
            fetchProfile()
        }
    }

    private fun onProfileError(throwable: Throwable) {
        addCrashlytics(throwable)
        // The lambda lets the resulting failure restart loading through retryProfile.
        errorCodeMessage(throwable.toFailureWithSessionHandler(resources.isFailedExpiredSession()) {
            retryProfile()
        })
    }

    /**
     * Reuses the same error handler, so a failed retry can offer another retry.
     */
    private fun retryProfile() = safeScopeFun(::onProfileError).launch {
        fetchProfile()
    }

    private suspend fun fetchProfile() {
        // onCompletion runs after success, error or cancellation, so progress is switched off in
        // each case.
        profileRepository.getProfile()
            .onStart { onProgress(true) }
            .onCompletion { onProgress(false) }
            .collect(IndexedCollector(this, 7))
    }
}
