/*
 * Holds the inbox screen's paging state in observer registries and loads pages from the
 * InboxRepository resolved from the global Koin context. loadInbox and loadMoreInbox both delegate
 * to getInbox. It turns on the busy indicator that matches the page, records the page, then
 * collects the repository flow into a ListFlowCollector and turns the indicator off again. If the
 * load fails, the safe-scope handler turns the same indicator off before GetInboxErrorHandler
 * runs.
 */
package com.garnevio.cashtree.ui.main.inbox

import com.garnevio.cashtree.data.model.response.Inbox
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import app.prefs.ResourceManager
import app.ui.common.ListFlowCollector
import org.koin.core.Koin
import repository.InboxRepository

class InboxViewModel: BaseViewModel(), org.koin.core.component.KoinComponent {
    // resolved eagerly from the root scope of the dependency container
    val inboxUseCase: InboxRepository = org.koin.core.context.GlobalContext.get().get<InboxRepository>()
    /**
     * getUserPref returns this instance.
     */
    val inboxRepository: ResourceManager = org.koin.core.context.GlobalContext.get().get<ResourceManager>()

    val updatedInbox = ObserverRegistry<Inbox>()
    @JvmField val hasMore = ObserverRegistry<Boolean>()
    @JvmField val isLoadingMore = ObserverRegistry<Boolean>()
    @JvmField val inboxList = ObserverRegistry<List<Inbox>?>()
    @JvmField val moreInboxList = ObserverRegistry<List<Inbox>?>()
    val currentPage = ObserverRegistry<Int>()

    /**
     * Returning the global context means any KoinComponent lookups use the same container as the
     * fields above.
     */
    override fun getKoin(): Koin = org.koin.core.context.GlobalContext.get()

    /** The stored session, e.g. for the profile initial shown in the app bar. */
    fun getUserPref(): ResourceManager = inboxRepository

    fun loadInbox(pageNumber: Int) = getInbox(pageNumber)

    fun loadMoreInbox(page: Int) = getInbox(page)

    fun getInbox(page: Int) {
        Logger2.log(2, tag, "")
        // Page 1 is a refresh driven by onProgress; later pages, e.g. 3, toggle isLoadingMore
        // instead.
        val refresh = page == 1
        if(refresh) onProgress(true)
        else isLoadingMore.value = true
        // This is set before loading starts, so it holds the requested page even if the request
        // fails.
        currentPage.value = page
        safeScopeFun {
            // This mirrors the success path so that a failed load never leaves a spinner showing.
            if(page == 1) onProgress(false)
            else isLoadingMore.value = false
            // The page is passed along so the handler knows which request failed.
            GetInboxErrorHandler(this, page)(it)
        }.launch {
            // The refresh flag tells the collector whether the result belongs to page 1.
            inboxUseCase.getInbox(page).collect(ListFlowCollector(refresh, this@InboxViewModel))
            // This runs only after the flow has finished emitting.
            if(refresh) onProgress(false)
            else isLoadingMore.value = false
        }
    }
}
