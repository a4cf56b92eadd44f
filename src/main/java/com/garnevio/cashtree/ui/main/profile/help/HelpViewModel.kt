/*
 * Loads help entries from `HelpRepository` into `dataContent` and turns progress on and off around
 * the load. A failure is sent to `addCrashlytics`, then mapped with the session-expiry flag into
 * an error message whose retry calls `getHelp` again.
 */
package com.garnevio.cashtree.ui.main.profile.help

import androidx.lifecycle.MutableLiveData
import app.prefs.SessionPreferences
import app.ui.FailureMapper
import com.garnevio.cashtree.data.model.HelpTermModel
import com.garnevio.cashtree.ui.base.BaseViewModel
import repository.HelpRepository
import app.prefs.ResourceManager
import org.koin.core.context.GlobalContext
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HelpViewModel(
    private val helpRepository: HelpRepository,
    private val sessionManager: SessionPreferences,
) : BaseViewModel() {

    /** The default ViewModelProvider factory needs this; both come from the global Koin context. */
    constructor() : this(GlobalContext.get().get(), GlobalContext.get().get<ResourceManager>() as SessionPreferences)

    /**
     * Each value emitted by the repository flow replaces the whole list.
     */
    val dataContent = MutableLiveData<List<HelpTermModel?>?>()

    fun getHelp() {
        safeScopeFun {
            addCrashlytics(it)
            // Retry loads the help list again
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, sessionManager.isFailedExpiredSession()) { getHelp() })
        }.launch {
            helpRepository.getHelp()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect { dataContent.value = it }
        }
    }
}
