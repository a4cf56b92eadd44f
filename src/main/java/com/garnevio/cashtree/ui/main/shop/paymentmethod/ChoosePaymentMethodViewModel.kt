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
import rx.subjects.b_2

class ChoosePaymentMethodViewModel : BaseViewModel(), KoinComponent {
    private val walletRepository =  get<ShopRepository>()
    private val topUpRepository =  get<WalletRepository>()
    private val paymentRepository =  get<AppRepository>()
    private val shopRepository =  get<ResourceManager>()

    val membershipLiveData = ObserverRegistry<Any>()
    val topUpLiveData = ObserverRegistry<Any>()
    val progressSubject: b_2<Boolean> = b_2.e()
    val melveRiaLiveData = ObserverRegistry<Any>()
    val eMoneyLiveData = ObserverRegistry<Boolean>()
    val errorLiveData = ObserverRegistry<Any>()
    val loadingLiveData = ObserverRegistry<Any>()


    /**
     * Membership info is requested once, when the view model is created. A failure only posts true
     * to errorLiveData, and nothing is retried.
     */
    init {
        safeScopeFun {
            errorLiveData.k(true)
        }.launch {
            val result = walletRepository.membershipInfoRequest()
            // Nothing is posted when the body or its member info is null.
            result.body?.memberInfo?.let { membershipLiveData.k(it) }
        }
    }

    fun doTopUpBalance(category: String, topUpBalanceRequest: TopUpBalanceRequest) {
        safeScopeFun {
            doTopUpBalance(category, topUpBalanceRequest)
        }.launch {
            val result = topUpRepository.topUpRequest(
                category = category,
                topUpBalanceRequest = topUpBalanceRequest
            )
            result.data?.let { topUpLiveData.k(it) }
        }
    }

    fun getDetailMelveRia(index: Int) {
        // eMoneyLiveData acts as a busy flag: true before the request, false once the response has
        // been handled.
        eMoneyLiveData.k(true)
        safeScopeFun {
            getDetailMelveRia(index)
        }.launch {
            val res = shopRepository.detailPhoneRequest(index)
            res.data?.let { melveRiaLiveData.k(it) }
            eMoneyLiveData.k(false)
        }
    }

    fun getEMoneyDetailBalance(index: Int) {
        eMoneyLiveData.k(true)
        safeScopeFun {
            getEMoneyDetailBalance(index)
        }.launch {
            val res = shopRepository.eMoneyDetailRequest(index = index)
            // E-money details go to the same melveRiaLiveData as phone details, so one
            // observer serves both.
            res.data?.let { melveRiaLiveData.k(it) }
            eMoneyLiveData.k(false)
        }
    }
}
