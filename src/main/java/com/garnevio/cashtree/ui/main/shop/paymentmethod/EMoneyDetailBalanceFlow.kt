/*
 * Runs the e-money detail request for one index alongside a wallet balance request, as a suspend
 * block a coroutine launch can take.
 */
package com.garnevio.cashtree.ui.main.shop.paymentmethod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.zip

// Pairs the e-money balance detail with the wallet balance and publishes both
class EMoneyDetailBalanceFlow(
    private val viewModel: ChoosePaymentMethodViewModel,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        return viewModel.walletRepository.getEMoneyDetailBalance(index).zip(
            viewModel.topUpRepository.getWalletBalance()
        ) { membership, balance ->
            viewModel.membershipLiveData.postValue(membership)
            viewModel.progressSubject.onNext(balance)
            // The busy flag is cleared only after both values have arrived, not when the first one
            // returns.
            viewModel.eMoneyLiveData.postValue(false)
        }.collect {}
    }
}
