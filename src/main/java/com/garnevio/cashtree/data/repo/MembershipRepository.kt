/*
 * Fetches the login result, membership configuration and membership info from ApiService. Each
 * request carries a bearer token from SessionPreferences, device and app details from AppUtils,
 * and the stored location. A 200 status becomes one emitted domain model mapped from the response
 * data, and any other status becomes a thrown Throwable built from the response message.
 * loginMembership and getConfig are cold flows that call the API on every collection.
 * getMembershipInfo calls the API when the suspend function runs, and its flow only replays that
 * one response.
 */
package com.garnevio.cashtree.data.repo

import android.content.Context
import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.LocationData
import com.garnevio.cashtree.data.model.MembershipConfig
import com.garnevio.cashtree.data.model.MembershipInfo
import com.garnevio.cashtree.data.model.PinRequest
import com.garnevio.cashtree.data.model.response.MembershipConfigResponse
import com.garnevio.cashtree.data.model.response.MembershipInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiService
import app.prefs.ResourceManager
import app.prefs.SessionPreferences
import repository.AppRepository

/**
 * Built by Koin with the Application as context.
 */
class ConfigMembershipRepository(
    private val context: Context,
    private val api: ApiService,
    resourceManager: ResourceManager,
) : AppRepository {

    /** The cast throws if the bound ResourceManager is not a SessionPreferences. */
    private val preferences = resourceManager as SessionPreferences
    /** Read once at construction. */
    private val location: LocationData? = preferences.getLocation()

    /**
     * Sends the PIN in the request body; nothing runs until the flow is collected, and each
     * collection repeats the request.
     */
    override fun loginMembership(pin: String): Flow<MembershipInfo?> = flow {
        val token = "Bearer ${preferences.getToken()}"
        val versionCode = AppUtils.versionCode
        val sdkVersion = AppUtils.getSdkVersion()
        val locale = AppUtils.getLocale()
        val appName = "com.garnevio.cashtree"
        val deviceName = AppUtils.getDeviceModel()
        val body = PinRequest(pin)

        // The location here is the value read at construction, so later updates are not seen; a
        // null location sends null longitude and latitude.
        val response = api.loginMembership(
            token,
            versionCode,
            sdkVersion,
            locale,
            appName,
            deviceName,
            location?.longitude,
            location?.latitude,
            body
        )

        when (response.statusCode) {
            200 -> {
                // Unchecked cast: a null payload passes through and is emitted as null, while data
                // of another type throws ClassCastException in the collector.
                val apiData = response.data as MembershipInfoResponse?
                val mapped: MembershipInfo? = apiData?.toMembershipInfo()
                emit(mapped)
            }
            else -> {
                val errJson = response.message
                // Round-trips the message through a Gson tree to get a String: a string comes back
                // as itself, a number or boolean as its text and null as null, while an object or
                // array makes Gson throw before the Throwable is built.
                val errString = Gson().fromJson(Gson().toJsonTree(errJson), String::class.java)
                throw Throwable(errString)
            }
        }

    }


    /**
     * Same header values as loginMembership plus two screen values and no body; emits one mapped
     * MembershipConfig or null.
     */
    override fun getConfig(): Flow<MembershipConfig?> = flow {
        val token = "Bearer ${preferences.getToken()}"
        val versionCode = AppUtils.versionCode
        val sdkVersion = AppUtils.getSdkVersion()
        val locale = AppUtils.getLocale()
        val appName = "com.garnevio.cashtree"
        val deviceName = AppUtils.getDeviceModel()
        // The same screen value is sent for both screen parameters.
        val screenRes = AppUtils.getScreenResolution(context.applicationContext)
        val appScreenSize = AppUtils.getScreenResolution(context.applicationContext)

        val response = api.getMembershipConfig(
            token,
            versionCode,
            sdkVersion,
            locale,
            appName,
            deviceName,
            screenRes,
            appScreenSize,
            location?.longitude,
            location?.latitude

        )

        when (response.statusCode) {
            200 -> {
                val apiData = response.data as MembershipConfigResponse?
                val mapped: MembershipConfig? = apiData?.toMembershipConfig()
                emit(mapped)

            }
            else -> {
                val errJson = response.message
                val errString = Gson().fromJson(Gson().toJsonTree(errJson), String::class.java)
                throw Throwable(errString)
            }
        }

    }

    /**
     * Unlike the other two methods, the request runs when this suspend function is called, so the
     * returned flow re-emits that one response on every collection without contacting the server
     * again.
     */
    override suspend fun getMembershipInfo(): Flow<MembershipInfo?> {
        val response = api.getMembershipInfo(
            "Bearer ${preferences.getToken()}",
            AppUtils.versionCode,
            AppUtils.getSdkVersion(),
            AppUtils.getLocale(),
            "com.garnevio.cashtree",
            AppUtils.getDeviceModel(),
            location?.longitude,
            location?.latitude
        )

        return flow {
            when (response.statusCode) {
                200 -> {
                    val apiData = response.data as MembershipInfoResponse?
                    val mapped: MembershipInfo? = apiData?.toMembershipInfo()
                    emit(mapped)

                }
                else -> {
                    val errJson = response.message
                    val errString = Gson().fromJson(Gson().toJsonTree(errJson), String::class.java)
                    // The error surfaces only when the flow is collected, not when
                    // getMembershipInfo returns.
                    throw Throwable(errString)
                }
            }
        }

    }


}
