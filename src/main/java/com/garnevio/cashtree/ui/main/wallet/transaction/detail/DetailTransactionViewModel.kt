/*
 * Loads either a wallet transaction's detail or a shop history detail by id and pushes each
 * emitted value into one shared registry. Each loader runs in a guarded scope that reports errors
 * and shows a toast. Progress turns on when the flow starts and off when it completes. Both
 * loaders write to the same registry.
 */
package com.garnevio.cashtree.ui.main.wallet.transaction.detail

import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.toFailureWithSessionHandler
import com.garnevio.cashtree.data.model.DetailTransactionModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import observer.ObserverRegistry
import app.prefs.ResourceManager
import repository.ShopRepository
import repository.WalletRepository
import org.koin.core.Koin
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class DetailTransactionViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {
    /**
     * The get() fields resolve through this global context, so Koin must be started before this
     * view model is built.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    // --- DEPENDENCIES ---
    private val transactionDetailRepo: WalletRepository = get()
    private val resources: ResourceManager = get()
    private val shopHistoryRepo: ShopRepository = get()

    // --- OBSERVABLES ---
    val disposables = ObserverRegistry<DetailTransactionModel?>()

    // --- LOGIC ---
    fun getTransactionDetail(idTransaction: String) {
        safeScopeFun {
            addCrashlytics(it)
            // The retry lambda calls the same loader again with the same id.
            errorToastMessage(it.toFailureWithSessionHandler(
                resources.isFailedExpiredSession(),
                { getTransactionDetail(idTransaction) }
            ))
        }.launch {
            // onCompletion also runs on failure or cancellation, so progress is cleared on every
            // path.
            transactionDetailRepo
                .getTransactionDetail(idTransaction)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    disposables.setValue(it)
                }
        }
    }

    fun getHistoryShopDetail(idTransaction: String) {
        safeScopeFun {
            addCrashlytics(it)
            errorToastMessage(it.toFailureWithSessionHandler(
                resources.isFailedExpiredSession(),
                { getHistoryShopDetail(idTransaction) }
            ))
        }.launch {
            shopHistoryRepo
                .getShopHistoryDetail(idTransaction)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    disposables.setValue(it)
                }
        }
    }
}
