/*
 * Reports every ad-list failure to addCrashlytics, then shows it through errorCodeMessage, with a
 * session handler whose retry calls fetchAdList again.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import app.ui.toFailureWithSessionHandler

internal class AdListErrorHandler(private val viewModel: PremiumViewModel):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.addCrashlytics(it)
        viewModel.errorCodeMessage(it.toFailureWithSessionHandler(viewModel.repository.isFailedExpiredSession()) {
            viewModel.fetchAdList()
        })
    }
}
