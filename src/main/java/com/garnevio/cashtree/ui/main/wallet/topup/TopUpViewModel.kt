/*
 * Loads the virtual-account bank list once on construction and, on request, the top-up details for
 * one bank code, posting each result to an observer registry. Both loaders share one pattern. An
 * error handler logs the throwable, maps it to a Failure that can re-run the same call, and shows
 * its message. The repository flow switches onProgress on at start and off at completion.
 */
package com.garnevio.cashtree.ui.main.wallet.topup

import app.prefs.ResourceManager
import app.ui.FailureMapper
import com.garnevio.cashtree.data.model.BankListItem
import com.garnevio.cashtree.data.model.CreateVAModel
import com.garnevio.cashtree.data.model.Failure
import com.garnevio.cashtree.data.model.TopUpBalance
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
     * Resolved through getKoin below, which reads GlobalContext, so Koin must already be started
     * when this view model is constructed.
     */
    val repository: WalletRepository = get()

    val resources: ResourceManager = get()

    /** The virtual-account banks offered for top-up. */
    val paymentMethodsState = ObserverRegistry<List<BankListItem>>()

    val balanceState = ObserverRegistry<CreateVAModel>()

    /** The failure of the last top-up request (PageNotFound: no instructions for that bank). */
    val progressState = ObserverRegistry<Failure>()

    /** The virtual account and payment instructions of the chosen bank. */
    val errorState = ObserverRegistry<TopUpBalance>()

    init {
        // Runs during construction, so the bank list starts loading as soon as the view model
        // exists.
        getPaymentMethods()
    }

    fun getPaymentMethods() {
        safeScopeFun {
            addCrashlytics(it)
            // The lambda passed here calls this same load again, so session handling can repeat
            // the request.
            val failure = FailureMapper.toFailureWithSessionHandler(it, resources.isFailedExpiredSession()) {
                getPaymentMethods()
            }
            errorCodeMessage(failure)
        }.launch {
            repository.getPaymentMethods()
                .onStart {
                    onProgress(true)
                }
                .onCompletion {
                    onProgress(false)
                }
                .collect { data ->
                    paymentMethodsState.postValue(data?.virtualAccount.orEmpty().filterNotNull().map { BankListItem(it.icon, it.paymentMethod, it.label) })
                }
        }
    }

    fun getTopUpBalance(bankCode: String) {
        safeScopeFun {
            addCrashlytics(it)
            val failure = FailureMapper.toFailureWithSessionHandler(it, resources.isFailedExpiredSession()) {
                getTopUpBalance(bankCode)
            }
            // Only this loader posts its failure to an observer; getPaymentMethods only shows the
            // message.
            progressState.postValue(failure)
            errorCodeMessage(failure)
        }.launch {
            repository.getTopUpBalance(bankCode)
                .onStart {
                    onProgress(true)
                }
                .onCompletion {
                    onProgress(false)
                }
                .collect { data ->
                    data?.let { errorState.postValue(it) }
                }
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
