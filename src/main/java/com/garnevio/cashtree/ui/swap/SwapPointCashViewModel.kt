/*
 * Loads the swap balance from the wallet repository as soon as the view model is created and posts
 * each emitted value to balanceLiveData. Errors from the launched coroutine are mapped by
 * FailureMapper and reported through errorCodeMessage. Progress stays raised while the flow is
 * being collected.
 */
package com.garnevio.cashtree.ui.swap

import com.garnevio.cashtree.data.model.SwapBalance
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.FailureMapper
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import repository.WalletRepository

class SwapPointCashViewModel : BaseViewModel(), KoinComponent {
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    private val repository: WalletRepository = getKoin().get()

    private val resourceProvider: ResourceManager = getKoin().get()

    val balanceLiveData = ObserverRegistry<SwapBalance>()

    /**
     * Runs once per instance, and ViewModelProvider reuses that instance across configuration
     * changes, so the load is not repeated then.
     */
    init {
        getSwapBalance()
    }

    // Loads the balance; on failure the mapped error offers a retry of this call.
    private fun getSwapBalance() {
        safeScopeFun { throwable ->
            errorCodeMessage(
                FailureMapper.toFailureWithSessionHandler(
                    throwable,
                    (resourceProvider as SessionPreferences).isFailedExpiredSession(),
                    { getSwapBalance() }
                )
            )
        }.launch {
            // onCompletion clears progress whether the flow finishes, fails or is cancelled.
            repository.getSwapBalance()
                .onStart { onProgress(true) }
                .onCompletion { onProgress(false) }
                .collect { balanceLiveData.postValue(it) }
        }
    }
}
