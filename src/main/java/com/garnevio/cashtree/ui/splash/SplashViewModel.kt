/*
 * Loads the app config for the splash screen and publishes it on liveData. Failures, and each
 * emitted code, go through the error helpers from BaseViewModel.
 */
package com.garnevio.cashtree.ui.splash

import androidx.lifecycle.MutableLiveData
import app.prefs.ResourceManager
import app.ui.FailureMapper
import com.garnevio.cashtree.data.model.response.App
import com.garnevio.cashtree.ui.base.BaseViewModel
import repository.MainRepository

class SplashViewModel(
    private val appPreferences: ResourceManager,
    private val configRepository: MainRepository
    ) : BaseViewModel() {

    /**
     * Only non-null results are ever written here, from the collect block in getConfig.
     */
    val liveData = MutableLiveData<App?>()

    fun getConfig() {
        // If the request throws, the error is recorded, then mapped to a failure whose retry
        // lambda calls getConfig again, which repeats the whole request.
        launchRequest({ e ->
            addCrashlytics(e)
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(e, appPreferences.isFailedExpiredSession) {
                getConfig()
            })
        }) {
            configRepository.getConfig()
                .collect { resource ->
                    errorCodeMessage(resource.code)
                    resource.result?.let { liveData.value = it }
                }
        }
    }
}
