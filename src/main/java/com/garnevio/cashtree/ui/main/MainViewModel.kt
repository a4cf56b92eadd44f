package com.garnevio.cashtree.ui.main

import androidx.lifecycle.viewModelScope
import app.prefs.SessionPreferences
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.data.model.event.ProfileEvent
import com.garnevio.cashtree.data.model.response.InfoResponse
import com.garnevio.cashtree.data.model.table.InfoDialogTable
import com.garnevio.cashtree.ui.base.BaseViewModel
import com.garnevio.cashtree.helper.RxBus
import database.InfoDialogDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.MainRepository
import repository.ProfileRepository
import app.prefs.ResourceManager

class MainViewModel : BaseViewModel(), KoinComponent {

    val contextProvider: ResourceManager = get()

    private val profileRepository: ProfileRepository = get()

    private val infoRepository: MainRepository = get()

    val tracker = ObserverRegistry<InfoResponse>()

    var initialized: Boolean = false

    init {
        // Loading starts as soon as the view model is constructed. getInfo is not called here; it
        // is chained from a successful profile load.
        getProfile()
    }

    fun getInfo() {
        Logger2.log(2, tag, "")

        // creates viewModelScope if it does not exist yet
        viewModelScope
        safeScopeFun { e ->
            addCrashlytics(e)
            // The retry lambda calls getInfo again, which starts a fresh launch with its own error
            // handler.
            errorCodeMessage(e.toFailureWithSessionHandler(contextProvider.isFailedExpiredSession()) { getInfo() })
        }.launch {
            infoRepository.getInfo().filterNotNull().collect { info ->
                tracker.setValue(info)
            }
        }
    }

    private fun getProfile() {
        Logger2.log(2, tag, "")

        // creates viewModelScope if it does not exist yet
        viewModelScope
        safeScopeFun { e ->
            addCrashlytics(e)
            errorCodeMessage(e.toFailureWithSessionHandler(contextProvider.isFailedExpiredSession()) { getProfile() })
        }.launch {
            profileRepository.getProfile().filterNotNull().collect { profile ->
                // Each profile field overwrites the stored session value only when it is non-null.
                val preferences = contextProvider as SessionPreferences
                profile.email?.let { preferences.setEmail(it) }
                profile.phoneNumber?.let { preferences.setPhoneNumber(it) }
                profile.uid?.let { preferences.setUid(it) }
                // Only an explicit true sets initialized; it is never reset to false here.
                if (profile.availableForInvitation == true) initialized = true
                RxBus.sendEvent(ProfileEvent(profile))
                // Info is requested only after the profile loads successfully. A failed profile
                // load never triggers it.
                getInfo()
            }
        }
    }

    fun dialogInfoShow(dao: InfoDialogDao, id: Int) {
        // The insert runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            dao.insert(InfoDialogTable(id))
        }
    }

}
