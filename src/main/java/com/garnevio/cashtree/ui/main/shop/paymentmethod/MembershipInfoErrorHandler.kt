/*
 * Logs a membership info failure and shows it as an error-code message whose retry relaunches the
 * same request.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import app.ui.toFailureWithSessionHandler

internal class MembershipInfoErrorHandler(
    private val viewModel: ChoosePaymentMethodViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) = with(viewModel) {
        addCrashlytics(it)
        errorCodeMessage(it.toFailureWithSessionHandler(
            shopRepository.isFailedExpiredSession(), MembershipInfoRetry(viewModel))
        )
    }
}
