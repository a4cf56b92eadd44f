/*
 * Reports a reward-mission failure to addCrashlytics and shows it with errorToastMessage, not
 * errorCodeMessage; the retry calls giveReward with the same context and ad.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.content.Context
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.data.model.response.PremiumAd

internal class GiveRewardErrorHandler(private val viewModel: PremiumViewModel,private val context: Context,private val premiumAd: PremiumAd):Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.addCrashlytics(it)
        viewModel.errorToastMessage(it.toFailureWithSessionHandler(viewModel.repository.isFailedExpiredSession()) {
            viewModel.giveReward(context, premiumAd)
        })
    }
}
