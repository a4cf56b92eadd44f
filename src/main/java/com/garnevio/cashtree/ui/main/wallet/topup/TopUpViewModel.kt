package com.garnevio.cashtree.ui.main.wallet.topup

import app.prefs.ResourceManager
import app.ui.FailureMapper
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import repository.WalletRepository

class TopUpViewModel : BaseViewModel(), KoinComponent {

    /**
     * Declared above init, so this and resources are already set when init starts the first
     * request.
     */
    val repository: WalletRepository = get()

    val resources: ResourceManager = get()

    val paymentMethodsState = ObserverRegistry<PaymentMethodsState>()

    val balanceState = ObserverRegistry<TopUpBalanceState>()

    val progressState = ObserverRegistry<ShowProgress>()

    val errorState = ObserverRegistry<ErrorSource>()

    init {
        getPaymentMethods()
    }

    fun getPaymentMethods() {
        safeScopeFun(errorHandler = {
            addCrashlytics(it)
            val failure = FailureMapper.toFailureWithSessionHandler(it, resources.isFailedExpiredSession()) {
                // Retry callback handed to FailureMapper; it re-runs the whole request, including
                // the progress updates.
                getPaymentMethods()
            }
            errorCodeMessage(failure)
        }).launch {
            repository.getPaymentMethods()
                .onStart {
                    onProgress(true)
                }
                .onCompletion {
                    // onCompletion runs after normal completion, an error or cancellation, so the
                    // progress indicator is cleared in every case.
                    onProgress(false)
                }
                .collect { data ->
                    when (data) {
                        is Result.Success -> {
                            paymentMethodsState.postValue(PaymentMethodsState(data.data))
                        }
                        is Result.Failure -> {
                            onFailure(data.error)
                        }
                    }
                }
        }
    }

    fun getTopUpBalance(bankCode: String) {
        safeScopeFun(errorHandler = {
            addCrashlytics(it)
            val failure = FailureMapper.toFailureWithSessionHandler(it, resources.isFailedExpiredSession()) {
                // Captures bankCode so a retry asks for the same bank.
                getTopUpBalance(bankCode)
            }
            errorCodeMessage(failure)
        }).launch {
            repository.getTopUpBalance(bankCode = bankCode)
                .onStart {
                    onProgress(true)
                }
                .onCompletion {
                    onProgress(false)
                }
                .collect { data ->
                    when (data) {
                        is Result.Success -> {
                            balanceState.postValue(TopUpBalanceState(data.data))
                        }
                        is Result.Failure -> {
                            onFailure(data.error)
                        }
                    }
                }
        }
    }

    /**
     * Every get() in this class resolves from the global Koin container, so Koin must be started
     * before this view model is constructed.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
