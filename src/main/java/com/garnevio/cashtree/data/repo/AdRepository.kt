package com.garnevio.cashtree.data.repo

import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import com.garnevio.cashtree.data.model.request.GiveRewardMissionRequest
import com.garnevio.cashtree.data.model.response.AdDailymotionVideoListResponse
import com.garnevio.cashtree.data.remote.DailymotionApi
import com.garnevio.cashtree.data.remote.RetrofitDailymotionBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow
import network.ApiService
import repository.ExtraCashRepository

/**
 * The earn calls; each body is the extension function of the same name in
 * EarnRepository<Name>2.kt, run when the returned flow is collected.
 */
class AdRepository(
    internal val api: ApiService,
    resourceManager: ResourceManager
) : ExtraCashRepository {

    /** The cast throws if the bound ResourceManager is not a SessionPreferences. */
    internal val sessionPreferences = resourceManager as SessionPreferences
    /** Read once here, so later location updates are not seen. */
    internal val location = sessionPreferences.getLocation()

    override fun adCount(adId: String, count: Int) = flow { adCount(this, adId, count) }

    override fun adStart(adId: String) = flow { adStart(this, adId) }

    override fun claimDailyLogin(requestId: String) = flow { claimDailyLogin(this, requestId) }

    override fun getAdDetails(adId: String) = flow { getAdDetails(this, adId) }

    override fun getAdList(placementId: String) = flow { getAdList(this, placementId) }

    override fun getAdProgrammaticList() = flow { getAdProgrammaticList(this) }

    override fun getAdUnfinished(limit: Int) = flow { getAdUnfinished(this, limit) }

    override fun getBannerDailyLogin() = flow { getBannerDailyLogin(this) }

    override fun getDailyLogin() = flow { getDailyLogin(this) }

    override fun getSurveyList() = flow { getSurveyList(this) }

    override fun getZenleTix() = flow { getZenleTix(this) }

    override fun giveRewardMission(request: GiveRewardMissionRequest) = flow { giveRewardMission(this, request) }

    override fun sendSurvey(surveyId: String, answer: Int) = flow { sendSurvey(this, surveyId, answer) }

    /** Only HTTP 200 counts; any other answer or a network failure gives a 500 error Response. */
    override suspend fun getAdDailymotionVideoList(playlistId: String, page: Int): Response<AdDailymotionVideoListResponse> = try {
        val result = RetrofitDailymotionBuilder().create(DailymotionApi::class.java).getPlaylistVideos(playlistId, page, 25, "random")
        if (result.code() == 200) result else Response.error(500, "Exception occurred".toResponseBody("application/json".toMediaTypeOrNull()))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Response.error(500, "Exception occurred".toResponseBody("application/json".toMediaTypeOrNull()))
    }
}
