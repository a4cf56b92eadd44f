/*
 * Maps a failed e-money product load to a failure shown through errorCodeMessage, with a new
 * EMoneyRetry as its session-expired action.
 */
package com.garnevio.cashtree.ui.main.shop.phone

import melveria.TopUpMelveRiaViewModel
import app.ui.toFailureWithSessionHandler

class EMoneyErrorHandler(
    private val viewModel: TopUpMelveRiaViewModel
) : (Throwable) -> Unit {
    // Shows the mapped error; its action reloads the e-money product list.
    override fun invoke(error: Throwable) {
        // The expired-session flag is read from the repository on each error, not kept from
        // construction.
        viewModel.errorCodeMessage(
            error
                .toFailureWithSessionHandler(
                    isRefreshing = viewModel.repository.isFailedExpiredSession(),
                    onSessionExpired = EMoneyRetry(viewModel)
                )
        )
    }
}
