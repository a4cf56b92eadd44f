/*
 * Loads one inbox page for the given index and passes each result to a ListFlowCollector built
 * with the loading flag. Progress turns on when the flow starts and off on completion, which also
 * runs after an error.
 */
package com.garnevio.cashtree.ui.main.inbox

import app.ui.common.ListFlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class GetInboxFlow(
    private val viewModel: InboxViewModel,
    private val index: Int,
    private val loading: Boolean
) {

    suspend fun load() {
        viewModel.inboxUseCase.getInbox(index)
            .onStart {
                viewModel.onProgress(true)
            }.onCompletion {
                viewModel.onProgress(false)
            }.collect(ListFlowCollector(loading, viewModel))
    }

}
