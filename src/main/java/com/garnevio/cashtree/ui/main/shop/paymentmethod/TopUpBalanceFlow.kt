/*
 * Submits a top-up for a phone number, passing results to the payment method collector with 0
 * where membership loading passes 1.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import shop.PaymentMethodFlowCollector

class TopUpBalanceFlow(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val phoneNumber: String,
    private val request: TopUpBalanceRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.walletRepository.topUpBalance(phoneNumber, request)
            .onStart {
                // Here errorLiveData marks the request as in flight.
                viewModel.errorLiveData.postValue(true)
            }.onCompletion {
                // Runs on success, failure or cancellation, so the flag always resets.
                viewModel.errorLiveData.postValue(false)
            }
            .collect(PaymentMethodFlowCollector(viewModel, 0))
    }
}
