/*
 * Fetches the app config and posts its app entry for the splash screen to observe. The repository
 * flow is collected in a coroutine launched through safeScopeFun, whose handler maps any throwable
 * with FailureMapper and reports it through errorCodeMessage. Progress is turned on before
 * collection starts and off when the flow ends.
 */
package com.garnevio.cashtree.ui.splash

import androidx.lifecycle.MutableLiveData
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.FailureMapper
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger2
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import com.garnevio.cashtree.data.model.response.App
import repository.MainRepository

class SplashViewModel : BaseViewModel(), KoinComponent {
    /**
     * Returns the global Koin instance, which the field initializers below call while the object
     * is still being constructed.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    private val configRepository: MainRepository = getKoin().get()

    private val resourceProvider: ResourceManager = getKoin().get()

    val liveData = MutableLiveData<App?>()

    fun getConfig() {
        Logger2.log(2, tag, "")
        safeScopeFun { throwable ->
            errorCodeMessage(
                FailureMapper.toFailureWithSessionHandler(
                    throwable,
                    (resourceProvider as SessionPreferences).isFailedExpiredSession(),
                    { getConfig() }
                )
            )
        }.launch {
            // onCompletion also runs when the flow fails or is cancelled, so progress is cleared
            // in those cases too.
            configRepository.getConfig()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                // A config without an app entry (no update needed) posts null, and the screen moves on.
                .collect { liveData.postValue(it?.app) }
        }
    }
}
