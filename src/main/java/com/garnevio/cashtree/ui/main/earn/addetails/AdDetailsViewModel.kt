/*
 * Loads an ad's details and starts an ad, each keyed by an ad id, by collecting a repository flow
 * into an AdFlowCollector built with this view model. Both methods log the id and launch in a
 * scope whose error handler records the throwable with addCrashlytics. The handler then turns it
 * into a failure message through the session-expiry handler. The two LiveData fields hold the
 * nullable details and start responses.
 */
package com.garnevio.cashtree.ui.main.earn.addetails

import androidx.lifecycle.MutableLiveData
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.toFailureWithSessionHandler
import app.addetails.ui.AdFlowCollector
import com.garnevio.cashtree.data.model.response.AdStartResponse
import com.garnevio.cashtree.data.model.response.PremiumAd
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import kotlinx.coroutines.launch
import logging.Logger2
import app.prefs.ResourceManager
import repository.ExtraCashRepository

class AdDetailsViewModel : BaseViewModel(), KoinComponent {
    private val adRepository: ExtraCashRepository = getKoin().get()
    private val stringProvider: ResourceManager = getKoin().get()
    @JvmField val adDetailsState = MutableLiveData<PremiumAd?>()
    @JvmField val adStartState = MutableLiveData<AdStartResponse?>()

    /**
     * The property initializers above call this during construction, so the global Koin context
     * must be started before the view model is created.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    fun getAdDetails(adId: String) {
        Logger2.log(2, tag, "adId: $adId")
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(
                it.toFailureWithSessionHandler(stringProvider.isFailedExpiredSession()) {
                    // The retry lambda calls getAdDetails again with the same id, so a retry
                    // launches a fresh coroutine and a fresh request.
                    getAdDetails(adId)
                }
            )
        }.launch {
            // The same collector type is used here with 0 and in getAdStart with 1.
            adRepository.getAdDetails(adId).collect(
                AdFlowCollector(this@AdDetailsViewModel, 0)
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
            adRepository.adStart(adId).collect(
                AdFlowCollector(this@AdDetailsViewModel, 1)
            )
        }
    }
}
