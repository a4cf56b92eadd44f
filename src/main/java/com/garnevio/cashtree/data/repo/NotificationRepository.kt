/*
 * Loads a notification by id and marks a notification as read through ApiService. Each request
 * sends the bearer token from SessionPreferences, device details from AppUtils and the location
 * read once at construction. Both methods are cold flows that repeat the request on each
 * collection. A 200 status emits once, and any other status throws a Throwable whose text
 * JsonConverter builds from the response data rather than from a message field.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.LocationData
import json.JsonConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiService
import app.prefs.ResourceManager
import app.prefs.SessionPreferences

class NotificationRepositoryImpl(
    private val api: ApiService,
    resourceManager: ResourceManager,
) : repository.NotificationRepository {

    /** The cast throws if the bound ResourceManager is not a SessionPreferences. */
    private val local = resourceManager as SessionPreferences
    /**
     * Captured at construction, so a location saved later is not sent; a null location sends null
     * coordinates.
     */
    private val location: LocationData? = local.getLocation()

    override fun getNotification(id: Int): Flow<Any?> = flow {
        val token = "Bearer ${local.getToken()}"
        val versionCode = AppUtils.versionCode
        val sdkVersion = AppUtils.getSdkVersion()
        val locale = AppUtils.getLocale()
        val appName = "com.garnevio.cashtree"
        val deviceName = AppUtils.getDeviceModel()

        val response = api.getNotifications(
            token,
            versionCode,
            sdkVersion,
            locale,
            appName,
            deviceName,
            location?.longitude,
            location?.latitude,
            id
        )
        when (response.statusCode) {
            200 -> {
                // The payload is emitted untyped; a 200 with null data throws NullPointerException
                // here instead of emitting null.
                emit(response.data!!)
            }
            else -> {
                val errString = JsonConverter.convert(response.data, Gson(), String::class.java)
                throw Throwable(errString)
            }
        }
    }

    override fun readNotification(id: String): Flow<Boolean?> = flow {
        val token = "Bearer ${local.getToken()}"
        val versionCode = AppUtils.versionCode
        val sdkVersion = AppUtils.getSdkVersion()
        val locale = AppUtils.getLocale()
        val appName = "com.garnevio.cashtree"
        val deviceName = AppUtils.getDeviceModel()

        val response = api.markNotificationRead(
            id,
            token,
            versionCode,
            sdkVersion,
            locale,
            appName,
            deviceName,
            location?.longitude,
            location?.latitude,
        )
        when (response.statusCode) {
            200 -> {
                // Only true is ever emitted; failure is reported solely by the thrown Throwable,
                // so collectors never see false or null.
                emit(true)
            }
            else -> {
                val errString = JsonConverter.convert(response.data, Gson(), String::class.java)
                throw Throwable(errString)
            }
        }
    }
}
