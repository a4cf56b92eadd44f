package com.garnevio.cashtree.ui.main

import androidx.lifecycle.viewModelScope
import com.garnevio.cashtree.data.model.table.InfoDialogTable
import com.garnevio.cashtree.ui.base.BaseViewModel
import database.InfoDialogDao
import errors.handleError
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.MainRepository
import repository.ProfileRepository
import app.prefs.ResourceManager

class MainViewModel : BaseViewModel(), KoinComponent {

    private val contextProvider: ResourceManager = get()

    private val profileRepository: ProfileRepository = get()

    private val infoRepository: MainRepository = get()

    private val tracker = ObserverRegistry()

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
            handleError(e, contextProvider.provideContext()) { getInfo() }
        }.launch {
            infoRepository.getInfo().collect { event ->
                if (event is AppEvent.Loading) showLoader(event.showLoading)
            }
        }
    }

    private fun getProfile() {
        Logger2.log(2, tag, "")

        // creates viewModelScope if it does not exist yet
        viewModelScope
        safeScopeFun { e ->
            addCrashlytics(e)
            handleError(e, contextProvider.provideContext()) { getProfile() }
        }.launch {
            profileRepository.getProfile().collect { event ->
                when (event) {
                    is AppEvent.Loading -> showLoader(event.showLoading)

                    is AppEvent.Error -> {
                        error(
                            failure = event.failure,
                            reason = event.reason
                        ) { getProfile() }
                    }

                    is AppEvent.Success -> {
                        // Info is requested only after the profile loads successfully. A profile
                        // Error event never triggers it.
                        getInfo()
                    }
                }
            }
        }
    }

    fun dialogInfoShow(dao: InfoDialogDao, id: Int) {
        // The insert runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            dao.insert(InfoDialogTable(id))
        }
    }

}
