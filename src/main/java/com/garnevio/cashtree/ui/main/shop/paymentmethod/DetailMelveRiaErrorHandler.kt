package com.garnevio.cashtree.ui.main.shop.paymentmethod

import app.ui.toFailureWithSessionHandler

internal class DetailMelveRiaErrorHandler(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val index: Int
) : (Throwable) -> Unit {

    /**
     * These failures show as a toast rather than an error-code message; the retry reuses the
     * failed index.
     */
    override fun invoke(it: Throwable) = with(viewModel) {
        addCrashlytics(it)
        // The busy flag set before the request is cleared, as the detail's arrival clears it.
        eMoneyLiveData.postValue(false)
        errorToastMessage(it.toFailureWithSessionHandler(
            shopRepository.isFailedExpiredSession(), DetailMelveRiaRetry(viewModel, index))
        )
    }
}
