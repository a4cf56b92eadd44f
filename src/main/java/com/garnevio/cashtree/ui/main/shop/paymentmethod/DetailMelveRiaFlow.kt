/*
 * Runs the detail request for one index alongside a wallet balance request, as a suspend block a
 * coroutine launch can take.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.zip

// Pairs the phone balance detail with the wallet balance and publishes both
class DetailMelveRiaFlow(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // zip waits for a value from each flow before running the block, and stops once either
        // flow ends.
        return viewModel.walletRepository.getDetailMelveRia(index).zip(
            viewModel.topUpRepository.getWalletBalance()
        ) { membership, balance ->
            viewModel.membershipLiveData.postValue(membership)
            viewModel.progressSubject.onNext(balance)
            viewModel.eMoneyLiveData.postValue(false)
        }.collect {}
    }
}
