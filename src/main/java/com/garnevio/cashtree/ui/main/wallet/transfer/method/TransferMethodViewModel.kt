/*
 * Loads the wallet balance once, when the view model is constructed, from a Koin-injected
 * repository. It publishes each non-null result to walletBalance, and turns the progress flag on
 * when the flow starts and off when it completes. Failures go through FailureMapper together with
 * the session-expiry state and a callback that repeats the load.
 */
package com.garnevio.cashtree.ui.main.wallet.transfer.method

import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.FailureMapper
import com.garnevio.cashtree.data.model.WalletBalance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import app.prefs.ResourceManager
import repository.WalletRepository

class TransferMethodViewModel : BaseViewModel(), KoinComponent {

    /**
     * get() resolves through getKoin(), which is the global context, so Koin must be started
     * before this class is created.
     */
    private val walletRepository: WalletRepository = get()
    private val resourceManager: ResourceManager = get()
    val walletBalance = ObserverRegistry<WalletBalance>()

    init {
        getWalletBalance()
    }

    private fun getWalletBalance() {
        safeScopeFun {
            this.errorCodeMessage(
                FailureMapper.toFailureWithSessionHandler(
                    it,
                    resourceManager.isFailedExpiredSession()) { getWalletBalance() }
            )
        }.launch {
            walletRepository.getWalletBalance()
                .onStart {
                    onProgress(true)
                }
                .onCompletion {
                    onProgress(false)
                }.collect {
                    // Null emissions are skipped, so the last published balance stays in place.
                    it?.let { balance -> walletBalance.setValue(balance) }
                }
        }


    }

    override fun getKoin(): Koin = GlobalContext.get()
}
