/*
 * Drives the premium earn screen: it loads ad pages, programmatic ads, unfinished ads and surveys,
 * reports ad views and starts, and requests rewards. Each network action launches a loader class
 * inside safeScopeFun, paired with a matching error handler, and results reach the screen through
 * the ObserverRegistry fields. refresh resets paging and then either fetches programmatic ads or,
 * if they are already loaded, re-interleaves them with the base ads through mergeAdLists and
 * fetches surveys. The ad lists, page counters and maxIndex are public mutable state kept on this
 * object between calls. canShowAd limits an ad using a stored per-ad count that is discarded after
 * an hour.
 */
package com.garnevio.cashtree.ui.main.earn.premium

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.garnevio.cashtree.data.local.db.RewardMissionDB
import com.garnevio.cashtree.data.model.request.GiveRewardMissionRequest
import com.garnevio.cashtree.data.model.response.PremiumAd
import com.garnevio.cashtree.ui.base.BaseViewModel
import app.ui.Defaults
import com.garnevio.cashtree.data.model.SurveyResponse
import com.garnevio.cashtree.data.model.response.AdStartResponse
import app.util.DateUtils
import logging.Logger2
import observer.ObserverRegistry
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.prefs.ResourceManager
import repository.ExtraCashRepository
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import premium.AdsFlowCollector

class PremiumViewModel : BaseViewModel(), KoinComponent {

    /**
     * Resolved from Koin when the view model is built; sendSurvey calls it directly.
     */
    val database: ExtraCashRepository = get()
    val repository: ResourceManager = get()

    @JvmField
    val contentTypes = listOf(
        "banner",
        "video",
        "survey",
        "ad_freakout_native",
        "appnext_native",
        "unity_interstitial",
        "inmobi_interstitial"
    )

    /**
     * Highest ad index passed to countAdView so far, used to mark a view as a new maximum.
     */
    var maxIndex = 0
    @JvmField
    var isRequesting: Boolean = false
    @JvmField
    val mergedAds = arrayListOf<PremiumAd>()
    @JvmField
    val programmaticAds = arrayListOf<PremiumAd>()
    @JvmField
    val pendingAds = arrayListOf<PremiumAd>()
    val cachedAds = arrayListOf<PremiumAd>()


    /**
     * A value of 1 makes fetchAdList treat the request as a first load.
     */
    var currentPage = 1


    var hasNextPage = true
    /**
     * Reshuffled by refresh whenever programmaticAds is empty.
     */
    var dailymotionIds: List<String> = listOf("x88c9k", "x88iku", "x88iko", "x88il4", "x88il8")
    var adsPage = 1
    var dailymotionAdPage = 1

    fun loadData() = refresh()

    /**
     * Only banner, video and dailymotion ads are counted; every other content type returns without
     * a request.
     */
    fun countAdView(ad: PremiumAd, adIndex: Int) {
        Logger2.log(Log.VERBOSE, tag, "contentType: ${ad.contentType}")
        if (ad.contentType == "banner" || ad.contentType == "video" ||
            ad.contentType == "dailymotion"
        ) {
            var id = ad.id.toString()
            // Dailymotion views are reported with id "0" instead of the ad's own id.
            if (ad.contentType == "dailymotion") {
                id = "0"
            }
            var isMax = 0
            // With maxIndex 3, adIndex 5 gives isMax 1 and raises maxIndex to 5; a later adIndex 2
            // then gives isMax 0.
            if (maxIndex < adIndex) {
                isMax = 1
                maxIndex = adIndex
            }

            // Values are wrapped in Ref holders before being handed to AdCountLoader.
            val adId = Ref.ObjectRef<String>().apply { element = id }
            val count = Ref.IntRef().apply { element = isMax }
            safeScopeFun(AdCountErrorHandler(this, ad, adIndex)).launch {
                AdCountLoader(this@PremiumViewModel, adId, count).run()
            }
        }
    }


    fun startAd(adId: String) {
        Logger2.log(Log.VERBOSE, tag, "adId: $adId")
        safeScopeFun(AdStartErrorHandler(this, adId)).launch {
            AdStartLoader(this@PremiumViewModel, adId).run()
        }
    }


    var baseAds = arrayListOf<PremiumAd>()

    // Shuffles the base ads and inserts one programmatic ad after each of them, cycling through the programmatic ones
    fun mergeAdLists() {
        mergedAds.clear()
        // The shuffled order is written back to baseAds, so it persists until the next merge.
        baseAds = ArrayList(baseAds.shuffled())

        var iPro = -1

        baseAds.forEachIndexed { index, ad ->

            mergedAds.add(ad)

            // With base [A, B, C] and programmatic [P, Q], the result is A P B Q C P; with no
            // programmatic ads it is just the shuffled base list.
            if (programmaticAds.size > 0) {
                if (iPro < programmaticAds.size - 1) {
                    iPro++
                } else {
                    iPro = 0
                }
                // A copy is added, so a repeated programmatic ad is a separate object each time it
                // appears.
                mergedAds.add(programmaticAds[iPro].copy())
            }


        }


    }


    fun fetchAdList() {
        val isFirstLoad = currentPage == 1

        // The first page shows full progress through onProgress; later pages only post to
        // loadingState.
        if (isFirstLoad) onProgress(true)
        else loadingState.postValue(true)

        safeScopeFun(AdListErrorHandler(this)).launch {
            AdListLoader(this@PremiumViewModel, isFirstLoad).run()
        }
    }


    fun fetchProgrammaticAds() {
        Logger2.log(Log.VERBOSE, tag, "")

        safeScopeFun(AdProgrammaticErrorHandler(this)).launch {
            AdProgrammaticLoader(this@PremiumViewModel).run()
        }
    }

    fun loadDailymotionVideos() {
        Logger2.log(Log.VERBOSE, tag, "")
        viewModelScope.launch {
            DailymotionVideoLoader(this@PremiumViewModel).run()
        }
    }

    var nextPage = 1
    private var programmaticPage = 1

    fun fetchUnfinishedAds(page: Int) {
        // Only page 1 counts as a first load.
        val isFirstLoad = page == 1

        safeScopeFun(AdUnfinishedErrorHandler(this, page)).launch {
            AdUnfinishedLoader(this@PremiumViewModel, page, isFirstLoad).run()
        }
    }

    fun fetchSurveys() {
        safeScopeFun(SurveyListErrorHandler(this)).launch {
            SurveyListLoader(this@PremiumViewModel).run()
        }
    }

    fun sendSurvey(surveyId: String, index: Int) {
        safeScopeFun(SendSurveyErrorHandler(this, surveyId, index)).launch {
            // rewardState stays true from flow start until completion, whether the flow succeeds
            // or fails.
            database.sendSurvey(surveyId, index)
                .onStart { rewardState.postValue(true) }
                .onCompletion { rewardState.postValue(false) }.collect(AdsFlowCollector(this@PremiumViewModel, 3))
        }
    }

    val adListState = ObserverRegistry<Pair<Boolean, List<PremiumAd>>>()
    val adCountState = ObserverRegistry<Boolean>()
    val surveyState = ObserverRegistry<List<PremiumAd>>()
    @JvmField
    val ctaState = ObserverRegistry<AdStartResponse>()
    @JvmField
    val errorState = ObserverRegistry<SurveyResponse>()
    val loadingState = ObserverRegistry<Boolean>()

    /**
     * Resets paging and the request flag before anything is fetched, so a refresh always restarts
     * from page 1.
     */
    fun refresh() {
        currentPage = 1
        hasNextPage = true
        isRequesting = false
        loadingState.setValue(false)

        // With no programmatic ads yet, their paging and the base list are reset and loading
        // starts from programmatic ads; otherwise the existing lists are merged again.
        if (programmaticAds.isEmpty()) {
            programmaticPage = 1
            baseAds.clear()
            dailymotionIds = dailymotionIds.shuffled()
            fetchProgrammaticAds()
        } else {
            mergeAdLists()
            fetchSurveys()
        }
    }


    /**
     * Builds a GiveRewardMissionRequest whose fourth field is the current date-time, AES-CBC
     * encrypted and hex encoded.
     */
    fun giveReward(context: Context, premiumAd: PremiumAd) {
        Logger2.log(Log.VERBOSE, tag, "")
        val missionId = premiumAd.missionCode
        val adId = premiumAd.unitId
        val adType = premiumAd.contentType
        val encryptionKey = "<AES_SECRET_KEY>"
        val ivString = Defaults.defaultValue
        var formattedDateTime = DateUtils.currentDateTime()
        Logger2.log(Log.VERBOSE, "ctTag", "s: $formattedDateTime")
        // The current timestamp is AES-encrypted and sent as upper-case hex
        val keySpec = SecretKeySpec(encryptionKey.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Every one of the 16 IV bytes gets the same value, taken from ivString.toByte().
        val iv = IvParameterSpec(ByteArray(16) { ivString.toByte() })
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
        val encryptedBytes = cipher.doFinal(formattedDateTime.toByteArray())
        // Encoding to Base64 and decoding it back yields the same bytes as encryptedBytes, so the
        // hex below is of the raw ciphertext.
        val encryptedData = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        val encryptedDataBase64 = encryptedData
        val encryptedBytes2 = android.util.Base64.decode(encryptedDataBase64, android.util.Base64.DEFAULT)
        // Each byte becomes two upper-case hex digits: byte -81 masks to 175, giving 'A' from 175
        // shr 4 = 10 and 'F' from 175 and 15 = 15.
        val hexChars = CharArray(encryptedBytes2.size * 2)
        for (i in encryptedBytes2.indices) {
            val value = encryptedBytes2[i].toInt() and 0xFF
            hexChars[2 * i] = "0123456789ABCDEF"[value shr 4]
            hexChars[2 * i + 1] = "0123456789ABCDEF"[value and 0x0F]
        }
        val hexResult = String(hexChars)
        val dataDto = GiveRewardMissionRequest(
            missionId,
            adId,
            adType,
            hexResult,
        )
        safeScopeFun(GiveRewardErrorHandler(this, context, premiumAd)).launch {
            GiveRewardLoader(this@PremiumViewModel, dataDto, context, premiumAd).run()
        }
    }

    val rewardState = ObserverRegistry<Boolean>()


    companion object {

        @JvmStatic
        fun loadDailymotionVideos(viewModel: PremiumViewModel) = viewModel.loadDailymotionVideos()

        @JvmStatic
        fun canShowAd(context: Context, premiumAd: PremiumAd): Boolean {
            val rewardMissionDao = RewardMissionDB.getInstance(context).rewardMissionDao()
            val data = rewardMissionDao.findById(premiumAd.id.toString())
            var isShow = true
            data?.let {
                val formattedDate = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                // Age in seconds between the stored timer and now; if either date fails to parse,
                // the age is taken as 0, so only the count check applies.
                val diff: Int = try {
                    val lastDate = SimpleDateFormat(formattedDate).parse(it.timer)
                    val currentDate = Date(
                        SimpleDateFormat(formattedDate).parse(DateUtils.currentDateTime()).time
                    )
                    TimeUnit.MILLISECONDS.toSeconds(currentDate.time - lastDate.time).toInt()
                } catch (e: Exception) {
                    Logger2.log(Log.WARN, "ctTag", "Error Exception: ${e.message}")
                    0
                }

                // A record older than an hour is removed; otherwise the ad is hidden once its count reaches 5
                if (diff > 3600) {
                    rewardMissionDao.deleteById(premiumAd.id.toString())
                } else {
                    if (it.count >= 5) {
                        isShow = false
                    }
                }
            }
            return isShow
        }


    }


}
