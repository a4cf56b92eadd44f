/*
 * Handles a failed ad start: every error goes to addCrashlytics, but only messages containing
 * "HTTP 401" are shown, with a retry that calls startAd for the same adId.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import app.ui.toFailureWithSessionHandler

internal class AdStartErrorHandler(private val viewModel: PremiumViewModel,private val adId: String):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {

        viewModel.addCrashlytics(it)
        if (it.message.toString().contains("HTTP 401")) {
            viewModel.errorCodeMessage(it.toFailureWithSessionHandler(viewModel.repository.isFailedExpiredSession()) {
                viewModel.startAd(adId)
            })
        }
    }
}
