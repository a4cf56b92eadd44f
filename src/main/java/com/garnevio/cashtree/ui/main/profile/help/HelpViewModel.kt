package com.garnevio.cashtree.ui.main.profile.help

import androidx.lifecycle.MutableLiveData
import app.prefs.SessionPreferences
import app.ui.FailureMapper
import com.garnevio.cashtree.data.model.Help
import com.garnevio.cashtree.ui.base.BaseViewModel
import domain.HelpRepository
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HelpViewModel(
    private val helpRepository: HelpRepository,
    private val sessionManager: SessionPreferences,
) : BaseViewModel() {

    val dataContent = MutableLiveData<List<Help>>()

    fun getHelp() {
        // Failures are logged to Crashlytics, then mapped to a message in the session language.
        safeScopeFun {
            addCrashlytics(it)
            // Retry loads the help list again
            errorCodeMessage(FailureMapper.map(it, sessionManager.getLanguage()) { getHelp() })
        }.launch {
            // onCompletion runs on success, error or cancellation, so the progress indicator
            // always clears.
            helpRepository.getHelp()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect { dataContent.value = it }
        }
    }
}
