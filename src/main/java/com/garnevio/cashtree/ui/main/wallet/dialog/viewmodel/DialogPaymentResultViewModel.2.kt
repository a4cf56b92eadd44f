package com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel

import android.util.Log
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import app.prefs.ResourceManager
import ug.WalletRepository
import wf.Logger2
import observer.ObserverRegistry

/**
 * Same lookups as the confirm dialog, but it can only refresh the balance and has no success
 * message.
 */
class DialogPaymentResultViewModel : BaseViewModel(), org.koin.core.component.KoinComponent {

    // Dependencies are resolved eagerly from the root scope of the global container
    val walletRepository: WalletRepository =
        org.koin.core.context.GlobalContext.get().get<WalletRepository>()
    val transactionRepository: ResourceManager =
        org.koin.core.context.GlobalContext.get().get<ResourceManager>()
    val resultSubject: rx.subjects.b_2 = rx.subjects.b_2.e()
    val errorToastMessage = ObserverRegistry()

    fun getWalletBalance() {
        // Logs an empty message at VERBOSE under this class's tag on every refresh.
        Logger2.log(Log.VERBOSE, getTag(), "")
        // The block re-invokes getWalletBalance itself, with no other state involved.
        safeScopeFun {
            getWalletBalance()
        }.launch {
            walletRepository.getWalletBalance()
        }
    }
}
