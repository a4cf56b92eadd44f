/*
 * Fetches the wallet balance on each call and pushes every emitted value into resultSubject for
 * its subscribers, with progress shown from the flow's start until it ends. Failures reach the
 * safeScopeFun handler, which sends them to errorToastMessage.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel

import android.util.Log
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.prefs.ResourceManager
import repository.WalletRepository
import logging.Logger2

class DialogPaymentResultViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {

    // Dependencies are resolved eagerly from the root scope of the global container
    val walletRepository: WalletRepository =
        org.koin.core.context.GlobalContext.get().get<WalletRepository>()
    val transactionRepository: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()
    /**
     * A PublishSubject delivers only values emitted after a subscriber attaches, so observers must
     * subscribe before getWalletBalance is called.
     */
    val resultSubject: rx.subjects.PublishSubject<WalletBalance?> = rx.subjects.PublishSubject.create()

    fun getWalletBalance() {
        Logger2.log(Log.VERBOSE, tag, "")
        // The failure is mapped with a retry that re-invokes getWalletBalance, with no other state involved.
        safeScopeFun {
            errorToastMessage(it.toFailureWithSessionHandler(transactionRepository.isFailedExpiredSession()) {
                getWalletBalance()
            })
        }.launch {
            walletRepository.getWalletBalance()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect { resultSubject.onNext(it) }
        }
    }
}
