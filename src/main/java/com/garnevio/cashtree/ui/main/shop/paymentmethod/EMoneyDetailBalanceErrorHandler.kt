package com.garnevio.cashtree.ui.main.shop.paymentmethod

import app.ui.toFailureWithSessionHandler

internal class EMoneyDetailBalanceErrorHandler(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val index: Int
) : (Throwable) -> Unit {

    /**
     * Failures surface as a toast, and the offered retry requests the same index again.
     */
    override fun invoke(it: Throwable) = with(viewModel) {
        addCrashlytics(it)
        // The busy flag set before the request is cleared, as the detail's arrival clears it.
        eMoneyLiveData.postValue(false)
        errorToastMessage(it.toFailureWithSessionHandler(
            shopRepository.isFailedExpiredSession(), EMoneyDetailBalanceRetry(viewModel, index))
        )
    }
}
