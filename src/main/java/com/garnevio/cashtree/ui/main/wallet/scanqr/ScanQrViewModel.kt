/*
 * Fetches the wallet balance as soon as the view model is built, and looks up a scanned QR code
 * when asked. Each request collects a repository flow inside a coroutine with an error handler,
 * and both hand their results to WalletFlowCollector. Loading of the balance is shown through
 * balanceState, while the QR lookup uses onProgress. Failures go to crash reporting and a toast
 * that can retry the same call.
 */
package com.garnevio.cashtree.ui.main.wallet.scanqr

import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.FailureMapper
import com.garnevio.cashtree.data.model.InquiryQrCode
import com.garnevio.cashtree.data.model.WalletBalance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger2
import observer.ObserverRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import repository.WalletRepository
import app.prefs.ResourceManager
import scanqr.WalletFlowCollector

class ScanQrViewModel : BaseViewModel(), KoinComponent {
    /**
     * The get() calls below resolve from the global Koin container, so it must be started before
     * this class is built.
     */
    override fun getKoin(): Koin = GlobalContext.get()
    val repository: WalletRepository = get()
    val resources: ResourceManager = get()
    val subject = rx.subjects.PublishSubject.create<WalletBalance>()
    val balanceState = ObserverRegistry<Boolean>()
    val qrState = ObserverRegistry<InquiryQrCode>()

    init {
        // The balance fetch runs from the constructor, so each new instance sends one request.
        getWalletBalance()
    }

    fun getWalletBalance() {
        Logger2.log(2, tag, "")
        safeScopeFun { throwable ->
            addCrashlytics(throwable)
            // The retry lambda calls getWalletBalance again, so a retry repeats the whole request.
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    throwable,
                    resources.isFailedExpiredSession(),
                ) { getWalletBalance() }
            )
        }.launch {
            repository.getWalletBalance()
                .onStart {
                    balanceState.setValue(true)
                }.onCompletion {
                    // onCompletion runs after success, error or cancellation, so balanceState
                    // always goes back to false.
                    balanceState.setValue(false)
                }
                // the second argument selects which result the shared collector handles
                .collect(WalletFlowCollector(this@ScanQrViewModel, 0))
        }
    }

    fun inquiryQrCode(qrCode: String) {
        safeScopeFun { throwable ->
            addCrashlytics(throwable)
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    throwable,
                    resources.isFailedExpiredSession(),
                ) { inquiryQrCode(qrCode) }
            )
        }.launch {
            repository.inquiryQrCode(qrCode)
                .onStart {
                    onProgress(true)
                }.onCompletion {
                    onProgress(false)
                }
                .collect(WalletFlowCollector(this@ScanQrViewModel, 1))
        }
    }
}
