/*
 * Wraps CashtreeApi calls for earning features (daily login, missions, surveys, ad tracking and ad
 * listings) in cold Kotlin flows that each emit one API response, so no request is sent until a
 * caller collects. Most methods share one shape: a flow built around a single call, with a catch
 * that logs and rethrows any exception raised while building it. The Dailymotion video list works
 * differently. It is a suspend function that calls a separately built Retrofit service and returns
 * a Response in every case, turning failures into error responses.
 */
package com.garnevio.cashtree.data.repo

import com.garnevio.cashtree.data.model.DailymotionPlaylistAdsResponse
import com.garnevio.cashtree.data.model.request.AdsCompletedRequest
import com.garnevio.cashtree.data.model.request.AdsStartRequest
import com.garnevio.cashtree.data.model.request.DailyLoginRequest
import com.garnevio.cashtree.data.model.request.GiveRewardMissionRequest
import com.garnevio.cashtree.data.model.request.SurveyAnswerOptions
import com.garnevio.cashtree.data.model.request.SurveyAnswerRequest
import com.garnevio.cashtree.data.remote.ApiProvider
import domain.ExtraCashRepository
import app.ui.GsonProvider
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.network.CashtreeApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import retrofit2.Response

class EarnRepository(
    private val cashtreeApi: CashtreeApi, private val resourceManager: ResourceManager
) : ExtraCashRepository {

    private val tag = "ctTag " + EarnRepository::class.java.simpleName
    /**
     * The cast runs at construction, so a ResourceManager that is not a SessionPreferences makes
     * the constructor throw ClassCastException; the location is read once here and not refreshed
     * later.
     */
    private val location = (resourceManager as SessionPreferences).getLocation()

    /**
     * The flow builder only defines the work: the API call runs each time the returned flow is
     * collected, and collecting it twice sends the request twice.
     */
    override fun getBannerDailyLogin() = try {
        flow {
            emit(cashtreeApi.getBannerDailyLogin())
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun giveRewardMission(missionReq: GiveRewardMissionRequest) = try {
        flow {
            emit(cashtreeApi.reportMissionRewardCompleted(missionReq))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun getAdList(token: String) = try {
        flow {
            emit(cashtreeApi.getInterstitialAds(token))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun getDailyLogin() = try {
        flow {
            emit(cashtreeApi.getDailyLogin())
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun claimDailyLogin(token: String) = try {
        flow {
            emit(cashtreeApi.claimDailyLogin(DailyLoginRequest(token)))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun getSurveyList() = try {
        flow {
            emit(cashtreeApi.getDailySurvey())
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun getAdUnfinished(timestamp: Int) = try {
        flow {
            emit(cashtreeApi.getAdUnfinished(timestamp))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    /**
     * One answer becomes a one-item list inside a one-item request; for example, surveyId "s1"
     * with answerId 3 sends answers = [{surveyId "s1", questionIds [3]}].
     */
    override fun sendSurvey(surveyId: String, answerId: Int) = try {
        flow {
            val answerRequest =
                SurveyAnswerOptions(surveyId = surveyId, questionIds = mutableListOf(answerId))
            val answerRequests = SurveyAnswerRequest(answers = listOf(answerRequest))
            emit(cashtreeApi.sendSurveyAnswer(answerRequests))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun adStart(adId: String) = try {
        flow {
            emit(cashtreeApi.reportAdStarted(AdsStartRequest(adId)))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun adCount(adId: String, startedAt: Int) = try {
        flow {
            emit(cashtreeApi.reportAdCompleted(AdsCompletedRequest(adId, startedAt)))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun getZenleTix() = try {
        flow {
            emit(cashtreeApi.getZenleTix())
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun getAdProgrammaticList() = try {
        flow {
            emit(cashtreeApi.getAdProgrammaticList())
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    override fun getAdDetails(adId: String) = try {
        flow {
            emit(cashtreeApi.getCampaignTraffic(adId))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message)
    }

    /**
     * Unlike the flow methods, this suspend call performs the request immediately, and exceptions
     * thrown inside the try become a 500 error Response instead of propagating.
     */
    override suspend fun getAdDailymotionVideoList(
        token: String, page: Int
    ): Response<DailymotionPlaylistAdsResponse> {
        return try {
            // Uses the Dailymotion Retrofit instance instead of the injected API.
            val result = ApiProvider.dailymotionApi.value.create(CashtreeApi::class.java)
                .getPlaylistVideos(token, page, 25, "random")

            // The raw response and its Gson-serialized body are both logged on every call, before
            // the status is checked.
            Logger.log(2, tag, "response: $result")
            Logger.log(2, tag, "response body: ${GsonProvider.gson.toJson(result.body())}")

            // Only HTTP 200 counts as success. The body is rewrapped in a new Response.success,
            // which carries a default 200 status and not the original headers.
            if (result.isSuccessful && result.code() == 200) {
                Response.success(result.body())
            } else {
                // Error responses keep the original status code but get a fixed text body.
                // Retrofit's Response.error rejects codes below 400, so a successful non-200 reply
                // such as 204 throws here, falls into the catch and comes back as 500.
                val body = "Exception occurred".toResponseBody("application/json".toMediaTypeOrNull())
                Response.error(
                    result.code(),
                    body
                )
            }
        } catch (exception: Exception) {
            // Any exception from creating the service, running the request or building the error
            // ends here as a 500 response with the same fixed body.
            val body = "Exception occurred".toResponseBody("application/json".toMediaTypeOrNull())
            Logger.log(5, tag, "Error Exception: " + exception.message)
            Response.error(500, body)
        }
    }

}
