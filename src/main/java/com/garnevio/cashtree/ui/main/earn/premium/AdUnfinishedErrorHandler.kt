/*
 * Reports every unfinished-ad failure to addCrashlytics, then shows it through errorCodeMessage,
 * with a retry that calls fetchUnfinishedAds for the same index.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import app.ui.toFailureWithSessionHandler

internal class AdUnfinishedErrorHandler(private val viewModel: PremiumViewModel,private val index: Int):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.addCrashlytics(it)
        viewModel.errorCodeMessage(it.toFailureWithSessionHandler(viewModel.repository.isFailedExpiredSession()) {
            viewModel.fetchUnfinishedAds(index)
        })
    }
}
