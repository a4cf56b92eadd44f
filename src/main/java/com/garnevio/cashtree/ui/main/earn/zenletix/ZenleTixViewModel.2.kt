package com.garnevio.cashtree.ui.main.earn.zenletix

import androidx.lifecycle.MutableLiveData
import app.prefs.ResourceManager
import com.garnevio.cashtree.data.model.LoginDay
import com.garnevio.cashtree.ui.base.BaseViewModel
import context.GlobalContext
import database.Scope
import di.KoinComponent
import logging.Logger2
import observer.ObserverRegistry
import repository.ExtraCashRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch

class ZenleTixViewModel : BaseViewModel(), KoinComponent{

    override fun getKoin(): Scope {
        return GlobalContext.get()
    }

    val zenleTixRepository: ExtraCashRepository = getKoin().get()
    val dailyLoginRepository: ResourceManager = getKoin().get()

    var selectedDay : Int = 0
    var loginDay: LoginDay? = null

    val eventLiveData: ObserverRegistry<ZenleTixEvent> =
        ObserverRegistry<ZenleTixEvent>()

    val bannerLoginLiveData = MutableLiveData<Resource2<BannerDailyModel?>>()

    val dailyLoginLiveData = MutableLiveData<Resource2<DailyLogin?>>()

    val zenleTixLiveData = MutableLiveData<Resource2<ZenleTix?>>()

    val claimLiveData = MutableLiveData<Resource2<ZenleTix?>>()

    // Runs after all properties above are initialized
    init {
        fetchLoginData()
    }


    fun claimDailyLogin() {
        safeScopeFun(ClaimDailyLoginScope(this)).launch(block = ClaimDailyLoginBody(this))
    }

    fun getZenleTix() {
        safeScopeFun(ZenleTixScope(this)).launch(block = ZenleTixBody(this))
    }

    /**
     * Starts the banner, daily login and extra cash loads in turn; nothing here waits for one load
     * to finish before the next is launched.
     */
    fun fetchLoginData() {
        val calendar: Calendar = Calendar.getInstance()
        // Field 6 is Calendar.DAY_OF_YEAR, so the logged date is tomorrow, rolling over month and
        // year ends as needed.
        calendar.add(6, 1)
        val format : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date : String = format.format(calendar.time)
        Logger2.log(5, getTag(), "date login: $date")
        safeScopeFun(BannerDailyLoginScope(this))
            .launch(block = BannerDailyLoginBody(this))

        safeScopeFun(DailyLoginScope(this))
            .launch(block = DailyLoginBody(this))

        getZenleTix()
    }
}
