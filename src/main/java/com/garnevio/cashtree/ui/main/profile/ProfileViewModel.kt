/*
 * Holds the profile screen's state: it seeds profileLiveData from the cached profile in
 * preferences and loads membership info from AppRepository on request. getMembershipInfo records
 * which menu key asked, shows progress while the repository flow runs, and pushes each result into
 * statusLiveData. Failures are logged and turned into a toast message, with a retry that repeats
 * the same request.
 */
package com.garnevio.cashtree.ui.main.profile

import com.garnevio.cashtree.data.model.MembershipInfo
import com.garnevio.cashtree.data.model.Profile
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.toFailureWithSessionHandler
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import app.prefs.ResourceManager
import repository.AppRepository

class ProfileViewModel : BaseViewModel(), KoinComponent {

    val preferences: ResourceManager = get()
    private val membershipRepository: AppRepository = get()
    var lastMembershipKey = ""
    val profileLiveData = ObserverRegistry<Profile>()
    val statusLiveData = ObserverRegistry<MembershipInfo>()

    /**
     * Dependencies are resolved from the global Koin context, so Koin must be started before this
     * view model is created.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    init {
        // When no profile is cached, nothing is posted and observers get no initial value.
        preferences.getProfile()?.let { profile ->
            profileLiveData.postValue(profile)
        }
    }

    fun getMembershipInfo(key: String) {
        // Set before the request starts, so it holds the most recent key even if an earlier
        // request is still running.
        lastMembershipKey = key
        safeScopeFun {
            addCrashlytics(it)
            // The retry lambda passed to the session handler calls getMembershipInfo again with
            // the same key.
            errorToastMessage(it.toFailureWithSessionHandler(preferences.isFailedExpiredSession()) { getMembershipInfo(key) })
        }.launch {
            membershipRepository.getMembershipInfo()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }.collect {
                    statusLiveData.setValue(it)
                }
        }
    }

}
