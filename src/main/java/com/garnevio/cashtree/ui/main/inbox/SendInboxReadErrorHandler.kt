/*
 * Handles a failed send-read request for one inbox item by logging it and mapping it through
 * FailureMapper with the session-expiry check. The retry lambda resends the read request for the
 * same inbox id and dispatches results through CollectorDispatch.
 */
package com.garnevio.cashtree.ui.main.inbox

import com.garnevio.cashtree.data.model.response.Inbox
import app.ui.FailureMapper
import app.collector.CollectorDispatch
import kotlinx.coroutines.launch

class SendInboxReadErrorHandler(
    private val viewModel: InboxViewModel,
    private val inbox: Inbox
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.addCrashlytics(throwable)
        FailureMapper.toFailureWithSessionHandler(throwable, viewModel.inboxRepository.isFailedExpiredSession()) {
            // retry
            viewModel.safeScopeFun(SendInboxReadErrorHandler(viewModel, inbox)).launch {
                viewModel.inboxUseCase.sendInboxRead(inbox.id.toString()).collect(
                    CollectorDispatch(6, viewModel, inbox)
                )
            }
        }
    }
}
