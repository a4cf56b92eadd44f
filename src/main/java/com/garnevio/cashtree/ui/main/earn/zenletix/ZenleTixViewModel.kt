/*
 * Loads three sets of data for a daily login screen when the view model is created, lets the user
 * claim one day, and publishes the results through the LiveData fields. Each repository flow is
 * collected by a ZenleTixCollector, which gets this view model and a different integer for each
 * request. A claim needs loginDay, so getDailyLogin must finish before claimDailyLogin can send
 * anything. Every failure is logged, and its retry action calls the same method again.
 */
package com.garnevio.cashtree.ui.main.earn.zenletix

import androidx.lifecycle.MutableLiveData
import app.prefs.ResourceManager
import app.zenletix.ZenleTixCollector
import com.garnevio.cashtree.data.model.LoginDay
import com.garnevio.cashtree.data.model.ShopBanner
import com.garnevio.cashtree.data.model.response.ClaimDailyLoginResponse
import com.garnevio.cashtree.data.model.response.DailyLoginResponse
import com.garnevio.cashtree.data.model.response.ZenleTix
import com.garnevio.cashtree.ui.base.BaseViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import logging.Logger2
import observer.ObserverRegistry
import repository.ExtraCashRepository
import app.ui.toFailureWithSessionHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ZenleTixViewModel : BaseViewModel(), KoinComponent {

    /**
     * Dependencies come from the global Koin context, so both repositories are whatever the app
     * registered there.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    val zenleTixRepository: ExtraCashRepository = getKoin().get()
    /**
     * Here this is used only for isFailedExpiredSession(), which every error handler passes along.
     */
    val dailyLoginRepository: ResourceManager = getKoin().get()

    /**
     * These are public mutable fields; claimDailyLogin reads loginDay, while selectedDay is not
     * read anywhere in this class.
     */
    @JvmField var selectedDay : Int = 0
    @JvmField var loginDay: LoginDay? = null

    /**
     * This is true while a claim request runs and false once it completes or fails, so the screen
     * can block a second claim.
     */
    val eventLiveData: ObserverRegistry<Boolean> =
        ObserverRegistry<Boolean>()

    @JvmField val bannerLoginLiveData = MutableLiveData<List<ShopBanner>?>()

    @JvmField val dailyLoginLiveData = MutableLiveData<DailyLoginResponse>()

    @JvmField val zenleTixLiveData = MutableLiveData<List<ZenleTix>?>()

    @JvmField val claimLiveData = MutableLiveData<ClaimDailyLoginResponse>()

    // Runs after all properties above are initialized
    init {
        fetchLoginData()
    }

    fun claimDailyLogin() {
        // On failure the error handler may retry the same request.
        safeScopeFun {
            addCrashlytics(it)
            // Claim errors are shown as a toast, while the three load requests report through
            // errorCodeMessage instead.
            errorToastMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { claimDailyLogin() })
        }.launch {
            // If the daily login has not loaded yet, or every day is claimed, loginDay is null and
            // there is no day to claim, so nothing is sent. Call getDailyLogin() first.
            val day = loginDay?.day ?: return@launch
            zenleTixRepository.claimDailyLogin(day.toString())
                .onStart { eventLiveData.value = true }
                .onCompletion { eventLiveData.value = false }
                .collect(ZenleTixCollector(this@ZenleTixViewModel, 0))
        }
    }

    fun getBannerDailyLogin() {
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { getBannerDailyLogin() })
        }.launch {
            zenleTixRepository.getBannerDailyLogin().collect(ZenleTixCollector(this@ZenleTixViewModel, 1))
        }
    }

    fun getDailyLogin() {
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { getDailyLogin() })
        }.launch {
            // The collector keeps the first unclaimed day as loginDay and selectedDay.
            zenleTixRepository.getDailyLogin().onStart { onProgress.value = true }
                .onCompletion { onProgress.value = false }
                .collect(ZenleTixCollector(this@ZenleTixViewModel, 2))
        }
    }

    fun getZenleTix() {
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(it.toFailureWithSessionHandler(dailyLoginRepository.isFailedExpiredSession()) { getZenleTix() })
        }.launch {
            zenleTixRepository.getZenleTix().collect(ZenleTixCollector(this@ZenleTixViewModel, 3))
        }
    }

    fun fetchLoginData() {
        val calendar: Calendar = Calendar.getInstance()
        // 6 is Calendar.DAY_OF_YEAR, so this moves the date one day ahead. The formatted string is
        // only logged and is not sent with any request.
        calendar.add(6, 1)
        val format : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date : String = format.format(calendar.time)
        Logger2.log(5, tag, "date login: $date")
        // These three calls each launch their own coroutine and do not wait for one another, so
        // their results can arrive in any order.
        getBannerDailyLogin()

        getDailyLogin()

        getZenleTix()
    }
}
