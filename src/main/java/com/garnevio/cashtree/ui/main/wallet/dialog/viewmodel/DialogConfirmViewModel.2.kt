package com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel

import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import app.prefs.ResourceManager
import ug.WalletRepository
import observer.ObserverRegistry

/**
 * Every request method passes safeScopeFun a block that calls the same method again with the same
 * arguments, while launch runs the repository call itself.
 */
class DialogConfirmViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {

    // Dependencies are resolved eagerly from the root scope of the global container
    val walletRepository: WalletRepository =
        org.koin.core.context.GlobalContext.get().get<WalletRepository>()
    val transactionRepository: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()
    val resultSubject: rx.subjects.b_2 = rx.subjects.b_2.e()
    val errorToastMessage = ObserverRegistry()
    val successToastMessage = ObserverRegistry()

    /**
     * Arguments go to the repository unchanged; an empty inquryId or sourceBalance is not checked
     * here.
     */
    fun doPaymentQris(paymentType: Int, inquryId: String, sourceBalance: String) {
        safeScopeFun {
            doPaymentQris(paymentType, inquryId, sourceBalance)
        }.launch {
            walletRepository.doPaymentQris(paymentType, inquryId, sourceBalance)
        }
    }

    fun getWalletBalance() {
        safeScopeFun {
            getWalletBalance()
        }.launch {
            walletRepository.getWalletBalance()
        }
    }
}
