package com.garnevio.cashtree.ui.main.earn.zenletix

import androidx.lifecycle.MutableLiveData
import com.garnevio.cashtree.data.model.LoginDay
import com.garnevio.cashtree.ui.base.BaseViewModel
import domain.DailyLoginRepository
import domain.ExtraCashRepository
import app.ui.toFailureWithSessionHandler
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ZenleTixViewModel(
    private val zenleTixRepository: ExtraCashRepository,
    private val dailyLoginRepository: DailyLoginRepository
) : BaseViewModel() {

    private var loginDay: LoginDay? = null

    /**
     * True while a claim is running. onCompletion sets it back to false on success, on error and
     * on cancellation.
     */
    val eventLiveData = MutableLiveData<Boolean>()

    fun claimDailyLogin() {
        // On failure the error handler may retry the same request.
        safeScopeFun {
            addCrashlytics(it)
            errorToastMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { claimDailyLogin() })
        }.launch {
            // If the banner has not loaded yet, or it listed no days, loginDay is null and
            // Kotlin's null-safe toString() sends the literal text "null" as the day. Call
            // getBannerDailyLogin() first.
            zenleTixRepository.claimDailyLogin(loginDay?.day.toString())
                .onStart { eventLiveData.value = true }
                .onCompletion { eventLiveData.value = false }
                .collect {
                    postCashValue()
                    errorApiMessage(it)
                }
        }
    }

    fun getBannerDailyLogin() {
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { getBannerDailyLogin() })
        }.launch {
            zenleTixRepository.getBannerDailyLogin().collect {
                // An empty loginDays list resets loginDay to null. Each emission replaces the
                // previous value.
                loginDay = it.loginDays.firstOrNull()
                errorApiMessage(it)
            }
        }
    }

    fun getDailyLogin() {
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { getDailyLogin() })
        }.launch {
            zenleTixRepository.getDailyLogin().onStart { onProgress.value = true }
                .onCompletion { onProgress.value = false }
                .collect { errorCodeMessage(it) }
        }
    }

    fun getZenleTix() {
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { getZenleTix() })
        }.launch {
            zenleTixRepository.getZenleTix().collect {
                // With no data, the balance keeps its previous value.
                it.data?.let { data -> onBalanceLD.value = data.balance.numberFormat() }
                errorCodeMessage(it)
            }
        }
    }

}
