package com.garnevio.cashtree.ui.main.shop.paymentmethod

import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest
import com.garnevio.cashtree.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import observer.ObserverRegistry
import app.prefs.ResourceManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import repository.AppRepository
import repository.ShopRepository
import repository.WalletRepository
import rx.subjects.PublishSubject
import com.garnevio.cashtree.data.model.MelveRiaDetail
import com.garnevio.cashtree.data.model.WalletBalance

class ChoosePaymentMethodViewModel : BaseViewModel(), KoinComponent {
    val walletRepository =  get<ShopRepository>()
    val topUpRepository =  get<WalletRepository>()
    val paymentRepository =  get<AppRepository>()
    @JvmField
    val shopRepository =  get<ResourceManager>()

    val membershipLiveData = ObserverRegistry<MelveRiaDetail>()
    @JvmField
    val topUpLiveData = ObserverRegistry<Any>()
    val progressSubject: PublishSubject<WalletBalance> = PublishSubject.create()
    @JvmField
    val melveRiaLiveData = ObserverRegistry<Pair<String, String>>()
    val eMoneyLiveData = ObserverRegistry<Boolean>()
    val errorLiveData = ObserverRegistry<Boolean>()
    @JvmField
    val loadingLiveData = ObserverRegistry<Any>()


    /**
     * Membership info is requested once, when the view model is created. A failure shows an
     * error-code message whose action retries.
     */
    init {
        safeScopeFun(
            MembershipInfoErrorHandler(this)
        ).launch(
            block = MembershipInfoFlow(this)
        )
    }

    fun doTopUpBalance(category: String, topUpBalanceRequest: TopUpBalanceRequest) {
        safeScopeFun(
            TopUpBalanceErrorHandler(this, category, topUpBalanceRequest)
        ).launch(
            block = TopUpBalanceFlow(this, category, topUpBalanceRequest)
        )
    }

    fun getDetailMelveRia(index: Int) {
        // eMoneyLiveData acts as a busy flag: true before the request, false once the response or
        // the failure has been handled.
        eMoneyLiveData.postValue(true)
        safeScopeFun(
            DetailMelveRiaErrorHandler(this, index)
        ).launch(
            block = DetailMelveRiaFlow(this, index)
        )
    }

    fun getEMoneyDetailBalance(index: Int) {
        eMoneyLiveData.postValue(true)
        safeScopeFun(
            EMoneyDetailBalanceErrorHandler(this, index)
        ).launch(
            // E-money details go to the same membershipLiveData as phone details, so one
            // observer serves both.
            block = EMoneyDetailBalanceFlow(this, index)
        )
    }
}
