/*
 * Exposes membership calls (API config, device login and member info) as flows that each emit one
 * CashtreeApi response. The config and login flows are cold, so their requests run only when the
 * flow is collected. Member info is a suspend function instead. It gathers the session token, app
 * and device details and the cached location, makes the request at once, and returns a flow that
 * just emits that finished response.
 */
package com.garnevio.cashtree.data.repo

import android.app.Application
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.request.AuthRequest
import domain.AppRepository
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.network.CashtreeApi
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import java.util.TimeZone

class MembershipRepository(
    private val application: Application,
    private val cashtreeApi: CashtreeApi,
    private val resourceManager: ResourceManager
) : AppRepository {

    private val tag = "ctTag " + MembershipRepository::class.java.simpleName
    /**
     * The cast and the read both happen once at construction, and every getMembershipInfo request
     * reuses this same location.
     */
    private val location = (resourceManager as SessionPreferences).getLocation()

    override fun getApiConfigMembership() = try {
        flow {
            emit(cashtreeApi.getApiConfig())
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message.toString())
    }

    override fun doMembershipLogin(deviceId: String) = try {
        flow {
            // This is read inside the flow, so the zone ID (for example "Europe/Berlin") reflects
            // the device setting when the flow is collected, not when the method was called.
            val zoneId = TimeZone.getDefault().id
            val request = AuthRequest(deviceId = deviceId, timezone = zoneId)
            emit(cashtreeApi.auth(request))
        }
    } catch (e: Exception) {
        Logger.log(5, tag, "Error Exception " + e.message)
        throw Throwable(e.message.toString())
    }

    override suspend fun getMembershipInfo() = run {
        // The token is read on every call, so a token saved after construction is still picked up.
        val bearerToken = "Bearer " + (resourceManager as SessionPreferences).getToken()
        val versionCode = AppUtils.versionCode
        val sdkVersion = AppUtils.getSdkVersion()
        val locale = AppUtils.getLocale()
        val deviceModel = AppUtils.getDeviceModel()
        val packageName = "com.example.rewards"
        // A null location sends null for both coordinates instead of failing.
        val longitude = location?.longitude
        val latitude = location?.latitude
        // The request runs before the flow is built; the flow only emits its result.
        val response = cashtreeApi.getMembershipInfo(
            authToken = bearerToken,
            xVersionCode = versionCode,
            androidVersion = sdkVersion,
            region = locale,
            packageName = packageName,
            deviceModel = deviceModel,
            longitude = longitude,
            latitude = latitude
        )
        // The request has already finished above, so an exception from it leaves this suspend
        // function before the try is reached.
        try {
            flow {
                emit(response)
            }
        } catch (e: Exception) {
            Logger.log(5, tag, "Error Exception " + e.message)
            if (response.message != null) {
                throw Throwable(response.message)
            }
            throw Throwable(e.message.toString())
        }
    }

}
