/*
 * Runs a QR payment and a wallet balance fetch in viewModelScope. Each is a repository flow
 * collected by BalanceFlowCollector, which gets this ViewModel and an integer that differs per
 * call: 0 for the payment and 1 for the balance. Around each flow, onStart and onCompletion set a
 * state to true and then false. For the payment that state is progress through onProgress, and for
 * the balance it is successToastMessage. Failures pass through a CoroutineExceptionHandler to
 * FailureMapper, along with the session-expiry flag and a lambda that reruns the same call.
 */
package com.garnevio.cashtree.ui.main.wallet.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.SessionPreferences
import app.ui.FailureMapper
import app.wallet2.BalanceFlowCollector
import com.garnevio.cashtree.data.model.request.PaymentQrRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import repository.WalletRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class DialogConfirmViewModel(
    private val walletRepository: WalletRepository,
    private val transactionRepository: SessionPreferences,
    successToastMessage: MutableLiveData<Any>
) : BaseViewModel() {
    val successToastMessage: MutableLiveData<Any>
    fun doPaymentQris(amount: Int, qrCode: String, note: String) {
        // The retry lambda keeps amount, qrCode and note, so a retried payment sends the same
        // request again.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    throwable, transactionRepository.isFailedExpiredSession
                ) { doPaymentQris(amount, qrCode, note) })
        }) {
            val param = PaymentQrRequest(amount, qrCode, note)
            walletRepository.qrisPayment(param)
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect(BalanceFlowCollector(this@DialogConfirmViewModel, 0))
        }
    }

    fun getWalletBalance() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            errorToastMessage(
                FailureMapper.toFailureWithSessionHandler(
                    throwable, transactionRepository.isFailedExpiredSession
                ) { getWalletBalance() })
        }) {
            walletRepository.getWalletBalance()
                .onStart { successToastMessage.setValue(true) }
                .onCompletion { successToastMessage.setValue(false) }
                .collect(BalanceFlowCollector(this@DialogConfirmViewModel, 1))
        }
    }

    init {
        this.successToastMessage = successToastMessage
    }
}
