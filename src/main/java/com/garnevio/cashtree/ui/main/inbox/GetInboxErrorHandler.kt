/*
 * Handles a failed inbox load by logging the throwable to addCrashlytics and mapping it through
 * FailureMapper with the session-expiry check, supplying a retry that reloads the same index. The
 * mapped failure is then passed to errorCodeMessage.
 */
package com.garnevio.cashtree.ui.main.inbox

import app.ui.FailureMapper

class GetInboxErrorHandler(
    private val viewModel: InboxViewModel,
    private val index: Int
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.addCrashlytics(throwable)
        when (val appError = FailureMapper.toFailureWithSessionHandler(throwable, viewModel.inboxRepository.isFailedExpiredSession()) {
            // retry
            viewModel.getInbox(index)
        }
        ) {
            else -> {
                viewModel.errorCodeMessage(appError)
            }
        }
    }
}
