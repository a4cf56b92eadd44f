/*
 * Drives an account-linking screen by loading the user's profile on creation and running a
 * membership login on demand. Results go out through three ObserverRegistry fields whose names
 * don't match their contents: errorState holds the profile, loginState the in-flight flag, and
 * progressState the login outcome. Failures on both paths are logged and turned into error
 * messages.
 */
package com.garnevio.cashtree.ui.main.wallet.syncaccount

import app.prefs.ResourceManager
import repository.AppRepository
import repository.ProfileRepository
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import com.garnevio.cashtree.data.model.response.ProfileResponse
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class SyncAccountViewModel : BaseViewModel(), KoinComponent {

    private val loginRepository: AppRepository = GlobalContext.get().get()

    private val resourceManager: ResourceManager = GlobalContext.get().get()

    private val profileRepository: ProfileRepository = GlobalContext.get().get()
    /** True once the m-Bayar account was connected. */
    val progressState = ObserverRegistry<Boolean>()
    /** The profile, whose phone number prefills the form. */
    val errorState = ObserverRegistry<ProfileResponse?>()
    val loginState = ObserverRegistry<Boolean>()

    /**
     * Runs after the repository fields above are set, because initializers execute in the order
     * they appear.
     */
    init {
        getProfile()
    }

    // Dependencies are resolved from the global Koin context.
    override fun getKoin(): Koin = GlobalContext.get()

    fun doLoginMembershipInfo(baseUrl: String) {
        safeScopeFun { throwable ->
            addCrashlytics(throwable)
            errorCodeMessage(
                throwable.toFailureWithSessionHandler(resourceManager.isFailedExpiredSession(), null)
            )
        }.launch {
            // Sets loginState true before the request and false when the flow ends, including on
            // error. progressState becomes true only for a non-null emission.
            loginRepository.loginMembership(
                baseUrl
            )
                .onStart { loginState.setValue(true) }
                .onCompletion { loginState.setValue(false) }
                .collect { progressState.setValue(it != null) }
        }
    }

    private fun getProfile() {
        safeScopeFun { throwable ->

            addCrashlytics(throwable)
            // Passes getProfile itself as the handler's second argument, where the login path
            // passes null.
            errorCodeMessage(
                throwable.toFailureWithSessionHandler(
                    resourceManager.isFailedExpiredSession(),
                    ::getProfile
                )
            )
        }.launch {
            profileRepository.getProfile()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect { errorState.setValue(it) }
        }
    }
}
