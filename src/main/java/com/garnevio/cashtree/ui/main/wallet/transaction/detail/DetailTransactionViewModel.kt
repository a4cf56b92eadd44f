package com.garnevio.cashtree.ui.main.wallet.transaction.detail

import com.garnevio.cashtree.ui.base.BaseViewModel
import failure.toFailureWithSessionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import observer.ObserverRegistry
import app.prefs.ResourceManager
import q8.g_2
import repository.ShopRepository
import repository.WalletRepository
import database.d_2

class DetailTransactionViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {
    override fun a(): d_2 = g_2.p()

    // --- DEPENDENCIES ---
    private val transactionDetailRepo: WalletRepository =
        (g_2.p().a_3 as pl.a).d.b(null, WalletRepository::class, null)
    private val resources: ResourceManager =
        (g_2.p().a_3 as pl.a).d.b(null, ResourceManager::class, null)
    private val shopHistoryRepo: ShopRepository =
        (g_2.p().a_3 as pl.a).d.b(null, ShopRepository::class, null)

    // --- OBSERVABLES ---
    val disposables = ObserverRegistry()

    // --- LOGIC ---
    fun getTransactionDetail(idTransaction: String) {
        safeScopeFun {
            addCrashlytics(it)
            // The lambda repeats this same request with the same id if the failure handler calls
            // it.
            errorToastMessage(it.toFailureWithSessionHandler(
                resources.isFailedExpiredSession(),
                { getTransactionDetail(idTransaction) }
            ))
        }.launch {
            // onStart shows progress before the request runs, and onCompletion hides it however
            // the flow ends, including on error or cancellation, so the indicator is never left
            // on.
            transactionDetailRepo
                .getTransactionDetail(idTransaction)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    // Every emitted value is dispatched, so a flow that emits more than once
                    // notifies observers each time.
                    disposables.dispatchTransactionDetailSuccess(it)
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
            // Same progress pairing as the transaction detail request.
            shopHistoryRepo
                .getShopHistoryDetail(idTransaction)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect {
                    disposables.dispatchHistoryShopDetailSuccess(it)
                }
        }
    }
}
