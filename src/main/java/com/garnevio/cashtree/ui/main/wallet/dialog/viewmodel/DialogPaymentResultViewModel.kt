/*
 * Refreshes the wallet balance in viewModelScope. The repository flow is collected by
 * RefreshBalanceCollector, which gets this ViewModel and the integer 10. The loading LiveData is
 * set to true on start and to false on completion. Any throwable is mapped by FailureMapper with
 * the session-expiry flag and a lambda that calls getWalletBalance again.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.SessionPreferences
import app.ui.FailureMapper
import com.garnevio.cashtree.ui.base.BaseViewModel
import repository.WalletRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import collector.RefreshBalanceCollector

class DialogPaymentResultViewModel(
    private val walletRepository: WalletRepository,
    private val transactionRepository: SessionPreferences,
    loading: MutableLiveData<Any>
) : BaseViewModel() {
    val loading: MutableLiveData<Any>
    fun getWalletBalance() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    throwable,
                    transactionRepository.isFailedExpiredSession
                ) { getWalletBalance() })
        }) {
            walletRepository.getWalletBalance()
                .onStart { loading.setValue(true) }
                .onCompletion { loading.setValue(false) }
                .collect(RefreshBalanceCollector(this@DialogPaymentResultViewModel, 10))
        }
    }

    init {
        this.loading = loading
    }
}
