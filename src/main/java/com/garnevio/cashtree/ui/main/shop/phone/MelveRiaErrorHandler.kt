/*
 * Maps a failed phone product load to a failure shown through errorCodeMessage, with a new
 * MelveRiaRetry as its session-expired action.
 */
package com.garnevio.cashtree.ui.main.shop.phone

import melveria.TopUpMelveRiaViewModel
import app.ui.toFailureWithSessionHandler

class MelveRiaErrorHandler(
    private val viewModel: TopUpMelveRiaViewModel
) : (Throwable) -> Unit {
    // Shows the mapped error; its action reloads the phone balance list.
    override fun invoke(error: Throwable) {
        // isRefreshing reflects the repository's expired-session state at the moment each error
        // arrives.
        viewModel.errorCodeMessage(
            error
                .toFailureWithSessionHandler(
                    isRefreshing = viewModel.repository.isFailedExpiredSession(),
                    onSessionExpired = MelveRiaRetry(viewModel)
                )
        )
    }
}
