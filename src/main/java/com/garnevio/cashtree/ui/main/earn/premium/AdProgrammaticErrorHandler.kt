/*
 * Reports every programmatic-ad failure to addCrashlytics, then shows it through errorCodeMessage,
 * with a session handler whose retry calls fetchProgrammaticAds again.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import app.ui.toFailureWithSessionHandler

internal class AdProgrammaticErrorHandler(private val viewModel: PremiumViewModel):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.addCrashlytics(it)
        viewModel.errorCodeMessage(it.toFailureWithSessionHandler(viewModel.repository.isFailedExpiredSession()) {
           viewModel.fetchProgrammaticAds()
        })
    }
}
