package com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel

import app.ui.toFailureWithSessionHandler
import app.wallet2.BalanceFlowCollector
import com.garnevio.cashtree.data.model.WalletBalance
import com.garnevio.cashtree.data.model.request.PaymentQrRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.prefs.ResourceManager
import repository.WalletRepository
import observer.ObserverRegistry

/**
 * Every request method passes safeScopeFun a block that maps the failure with a retry calling the
 * same method again with the same arguments, while launch runs the repository call itself.
 */
class DialogConfirmViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {

    // Dependencies are resolved eagerly from the root scope of the global container
    val walletRepository: WalletRepository =
        org.koin.core.context.GlobalContext.get().get<WalletRepository>()
    val transactionRepository: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()
    val resultSubject: rx.subjects.PublishSubject<WalletBalance> = rx.subjects.PublishSubject.create()
    val successToastMessage = ObserverRegistry<Boolean>()
    /** The QRIS payment's answer once it went through (DialogConfirmPaymentQr shows the success dialog). */
    val paymentSuccess = ObserverRegistry<String>()

    /**
     * Arguments go to the repository unchanged; an empty inquryId or sourceBalance is not checked
     * here.
     */
    fun doPaymentQris(paymentType: Int, inquryId: String, sourceBalance: String) {
        safeScopeFun {
            errorToastMessage(it.toFailureWithSessionHandler(transactionRepository.isFailedExpiredSession()) {
                doPaymentQris(paymentType, inquryId, sourceBalance)
            })
        }.launch {
            walletRepository.qrisPayment(PaymentQrRequest(paymentType, inquryId, sourceBalance))
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect(BalanceFlowCollector(this@DialogConfirmViewModel, 0))
        }
    }

    fun getWalletBalance() {
        safeScopeFun {
            errorToastMessage(it.toFailureWithSessionHandler(transactionRepository.isFailedExpiredSession()) {
                getWalletBalance()
            })
        }.launch {
            // successToastMessage is true while the balance request runs.
            walletRepository.getWalletBalance()
                .onStart { successToastMessage.setValue(true) }
                .onCompletion { successToastMessage.setValue(false) }
                .collect(BalanceFlowCollector(this@DialogConfirmViewModel, 1))
        }
    }
}
