package repository

import com.garnevio.cashtree.data.model.request.GiveRewardMissionRequest
import com.garnevio.cashtree.data.model.response.AdDailymotionVideoListResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Earn tab: ads, surveys, daily login and ZenleTix. Every call is a cold flow that emits the
 * response data once.
 */
interface ExtraCashRepository {
    fun adCount(adId: String, count: Int): Flow<Any?>
    fun adStart(adId: String): Flow<Any?>
    fun claimDailyLogin(requestId: String): Flow<Any?>
    fun getAdDetails(adId: String): Flow<Any?>
    fun getAdList(placementId: String): Flow<Any?>
    fun getAdProgrammaticList(): Flow<Any?>
    fun getAdUnfinished(limit: Int): Flow<Any?>
    fun getBannerDailyLogin(): Flow<Any?>
    fun getDailyLogin(): Flow<Any?>
    fun getSurveyList(): Flow<Any?>
    fun getZenleTix(): Flow<Any?>
    fun giveRewardMission(request: GiveRewardMissionRequest): Flow<Any?>
    fun sendSurvey(surveyId: String, answer: Int): Flow<Any?>
    /** One page (25, random order) of a Dailymotion playlist; failures come back as error Responses. */
    suspend fun getAdDailymotionVideoList(playlistId: String, page: Int): Response<AdDailymotionVideoListResponse>
}
