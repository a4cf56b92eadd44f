/*
 * Loads membership info and hands each result to a shared payment method collector, showing
 * progress while the request runs.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import shop.PaymentMethodFlowCollector

class MembershipInfoFlow(private val viewModel: ChoosePaymentMethodViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // onCompletion also runs on failure or cancellation, so progress is hidden on every exit.
        viewModel.paymentRepository.getMembershipInfo()
            .onStart { viewModel.onProgress(true) }
            .onCompletion { viewModel.onProgress(false) }
            .collect(PaymentMethodFlowCollector(viewModel,1))
    }
}
