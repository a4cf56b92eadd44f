/*
 * Logs a failed top-up, then shows an error-code message whose retry resubmits the same phone
 * number and request.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest
import app.ui.toFailureWithSessionHandler

internal class TopUpBalanceErrorHandler(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val phoneNumber: String,
    private val request: TopUpBalanceRequest
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) = with(viewModel) {
        addCrashlytics(it)
        // The expired-session check is passed in with the retry when the failure is built.
        errorCodeMessage(it.toFailureWithSessionHandler(
            shopRepository.isFailedExpiredSession(), TopUpBalanceRetry(viewModel, phoneNumber, request))
        )
    }
}
