/*
 * Handles a failed ad-count call: only errors whose message contains "HTTP 401" reach
 * errorCodeMessage, with a retry that calls countAdView again for the same ad and index; other
 * errors are neither shown nor reported to addCrashlytics.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.data.model.response.PremiumAd

internal class AdCountErrorHandler(private val viewModel: PremiumViewModel,private val premiumAd: PremiumAd, private val index: Int):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        if (it.message.toString().contains("HTTP 401")) {
            viewModel.errorCodeMessage(it.toFailureWithSessionHandler(viewModel.repository.isFailedExpiredSession()) {
                viewModel.countAdView(premiumAd,index)
            })
        }
    }
}
