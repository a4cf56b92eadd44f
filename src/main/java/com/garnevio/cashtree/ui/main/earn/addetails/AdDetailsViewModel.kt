package com.garnevio.cashtree.ui.main.earn.addetails

import androidx.lifecycle.h0_2
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.toFailureWithSessionHandler
import flows.AdDetailsFlowCollector
import koincomponent.KoinComponent
import koincontext.GlobalContext
import koincore.Koin
import kotlinx.coroutines.launch
import logging.Logger2
import app.prefs.ResourceManager
import repository.ExtraCashRepository

class AdDetailsViewModel : BaseViewModel(), KoinComponent {
    /**
     * Resolved at construction through getKoin below, so Koin must already be started when this
     * view model is created.
     */
    private val adRepository: ExtraCashRepository = getKoin().get()
    private val stringProvider: ResourceManager = getKoin().get()
    val adDetailsState = h0_2<Any>()
    val adStartState = h0_2<Any>()

    override fun getKoin(): Koin = GlobalContext.get()

    fun getAdDetails(adId: String) {
        Logger2.log(2, tag, "adId: $adId")
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(
                it.toFailureWithSessionHandler(stringProvider.isFailedExpiredSession()) {
                    // Retry re-runs the whole request with the same adId, so it logs again and
                    // gets a fresh error handler.
                    getAdDetails(adId)
                }
            )
        }.launch {
            // The collector's second argument is the only difference from getAdStart: 0 here, 1
            // there.
            adRepository.getAdDetailsFlow(adId).collect(
                AdDetailsFlowCollector(this@AdDetailsViewModel, 0)
            )
        }
    }


    fun getAdStart(adId: String) {
        Logger2.log(2, tag, "adId: $adId")
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(
                it.toFailureWithSessionHandler(stringProvider.isFailedExpiredSession()) {
                    getAdStart(adId)
                }
            )
        }.launch {
            adRepository.getAdStartFlow(adId).collect(
                AdDetailsFlowCollector(this@AdDetailsViewModel, 1)
            )
        }
    }
}
