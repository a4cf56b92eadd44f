package com.garnevio.cashtree.ui.main.inbox

import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.response.Inbox
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import log.Logger
import observer.ObserverRegistry
import app.prefs.ResourceManager
import repository.InboxRepository

class InboxViewModel: BaseViewModel(), org.koin.core.component.KoinComponent {
    // resolved eagerly from the root scope of the dependency container
    val inboxUseCase: InboxRepository = org.koin.core.context.GlobalContext.get().get<InboxRepository>()
    val inboxRepository: ResourceManager = org.koin.core.context.GlobalContext.get().get<ResourceManager>()

    val inboxState = ObserverRegistry<Inbox.Result>()
    val errorState = ObserverRegistry<Failure>()
    val progressState = ObserverRegistry<Boolean>()
    val emptyState = ObserverRegistry<Int?>()
    val refreshState = ObserverRegistry<Boolean?>()
    val pageState = ObserverRegistry<Int>()

    override fun a(): sg.d_2 = q8.g_2.p()

    fun getInbox(page: Int) {
        Logger.log(2, tag, "")
        // Page 1 is a refresh driven by onProgress; later pages, e.g. 3, toggle progressState
        // instead.
        val refresh = page == 1
        if(refresh) onProgress(true)
        else progressState.emit(true)
        // Published before the request, so it holds the page even if loading fails.
        pageState.emitInt(page)
        // On failure progress is turned off the same way it was turned on.
        safeScopeFun {
            if(page == 1) onProgress(false)
            else progressState.emit(false)
        }.launch {
            val inboxResult = inboxUseCase.getInbox(page)
            if(refresh) onProgress(false)
            else progressState.emit(false)
            inboxState.emit(inboxResult)
        }
    }
}
