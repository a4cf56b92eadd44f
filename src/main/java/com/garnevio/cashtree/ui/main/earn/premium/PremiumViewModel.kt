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
import app.ui.FailureMapper
import datetime.DateUtils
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
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.launch

class PremiumViewModel : BaseViewModel(), KoinComponent {

    private val database: ExtraCashRepository = get()
    private val repository: ResourceManager = get()

    val contentTypes = listOf(
        "banner",
        "video",
        "survey",
        "ad_freakout_native",
        "appnext_native",
        "unity_interstitial",
        "inmobi_interstitial"
    )

    var maxIndex = 0
    var isRequesting: Boolean = false
    val mergedAds = arrayListOf<PremiumAd>()
    val programmaticAds = arrayListOf<PremiumAd>()
    val pendingAds = arrayListOf<PremiumAd>()
    val cachedAds = arrayListOf<PremiumAd>()


    private var currentPage = 1


    var hasNextPage = true
    var unitIds: List<String> = listOf("x88c9k", "x88iku", "x88iko", "x88il4", "x88il8")

    fun adCount(ad: PremiumAd, adIndex: Int) {
        Logger2.log(Log.VERBOSE, tag, "contentType: ${ad.contentType}")
        if (ad.contentType == "banner" || ad.contentType == "video" ||
            ad.contentType == "dailymotion"
        ) {
            var id = ad.id.toString()
            if (ad.contentType == "dailymotion") {
                id = "0"
            }
            var isMax = 0
            if (maxIndex < adIndex) {
                isMax = 1
                maxIndex = adIndex
            }

            safeScopeFun {
                addCrashlytics(it)
                errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, repository.isFailedExpiredSession()) {
                    adCount(ad, adIndex)
                })
            }.launch {
                database.adCount(id, isMax).collect { adCountState.postValue(it) }
            }
        }
    }


    fun adStart(adId: String) {
        Logger2.log(Log.VERBOSE, tag, "adId: $adId")
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, repository.isFailedExpiredSession()) {
                adStart(adId)
            })
        }.launch {
            database.adStart(adId).collect { ctaState.postValue(it) }
        }
    }


    private var baseAds = arrayListOf<PremiumAd>()

    // Shuffles the base ads and inserts one programmatic ad after each of them, cycling through the programmatic ones
    fun mergeAdLists() {
        mergedAds.clear()
        baseAds = ArrayList(baseAds.shuffled())

        var iPro = -1

        baseAds.forEachIndexed { index, ad ->

            mergedAds.add(ad)

            if (programmaticAds.size > 0) {
                if (iPro < programmaticAds.size - 1) {
                    iPro++
                } else {
                    iPro = 0
                }
                mergedAds.add(programmaticAds[iPro].copy())
            }


        }


    }


    fun getAdList() {
        val isFirstLoad = currentPage == 1

        if (isFirstLoad) onProgress(true)
        else loadingState.postValue(true)

        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, repository.isFailedExpiredSession()) {
                getAdList()
            })
        }.launch {
            database.getAdList(currentPage).collect {
                if (isFirstLoad) onProgress(false) else loadingState.postValue(false)
                adListState.postValue(it)
            }
        }
    }


    fun getAdProgrammaticList() {
        Logger2.log(Log.VERBOSE, tag, "")

        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, repository.isFailedExpiredSession()) {
                getAdProgrammaticList()
            })
        }.launch {
            database.getAdProgrammaticList(programmaticPage).collect { adListState.postValue(it) }
        }
    }

    var nextPage = 1
    private var programmaticPage = 1

    fun getAdUnfinished(page: Int) {
        val isFirstLoad = page == 1

        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, repository.isFailedExpiredSession()) {
                getAdUnfinished(page)
            })
        }.launch {
            database.getAdUnfinished(page).collect {
                if (isFirstLoad) pendingAds.clear()
                adListState.postValue(it)
            }
        }
    }

    fun getSurveyList() {
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, repository.isFailedExpiredSession()) {
                getSurveyList()
            })
        }.launch {
            database.getSurveyList().collect { surveyState.postValue(it) }
        }
    }

    val adListState = ObserverRegistry()
    val adCountState = ObserverRegistry()
    val surveyState = ObserverRegistry()
    val ctaState = ObserverRegistry()
    val errorState = ObserverRegistry()
    val loadingState = ObserverRegistry()

    fun refresh() {
        currentPage = 1
        hasNextPage = true
        isRequesting = false
        loadingState.setValue(false)

        if (programmaticAds.isEmpty()) {
            programmaticPage = 1
            baseAds.clear()
            unitIds = unitIds.shuffled()
            getAdProgrammaticList()
        } else {
            mergeAdLists()
            getSurveyList()
        }
    }


    fun giveRewardMission(context: Context, premiumAd: PremiumAd) {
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
        val iv = IvParameterSpec(ivString)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv)
        val encryptedBytes = cipher.doFinal(formattedDateTime.toByteArray())
        val encryptedData = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        val encryptedDataBase64 = encryptedData
        val encryptedBytes2 = android.util.Base64.decode(encryptedDataBase64, android.util.Base64.DEFAULT)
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
        safeScopeFun {
            addCrashlytics(it)
            errorCodeMessage(FailureMapper.toFailureWithSessionHandler(it, repository.isFailedExpiredSession()) {
                giveRewardMission(context, premiumAd)
            })
        }.launch {
            database.giveRewardMission(dataDto).collect(RewardCollector(this@PremiumViewModel, context, premiumAd))
        }
    }

    val rewardState = ObserverRegistry()


    companion object {

        @JvmStatic
        fun getAdDailymotionVideoList(viewModel: PremiumViewModel) {
            Logger2.log(Log.VERBOSE, viewModel.tag, "")
            viewModel.viewModelScope.launch {
                viewModel.database.getAdDailymotionVideoList().collect { viewModel.adListState.postValue(it) }
            }
        }

        @JvmStatic
        fun canShowAd(context: Context, premiumAd: PremiumAd): Boolean {
            val rewardMissionDao = RewardMissionDB.getInstance(context).rewardMissionDao()
            val data = rewardMissionDao.findTable(premiumAd.id.toString())
            var isShow = true
            data?.let {
                val formattedDate = "yyyy-MM-dd'T'HH:mm:ss.SSS"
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
