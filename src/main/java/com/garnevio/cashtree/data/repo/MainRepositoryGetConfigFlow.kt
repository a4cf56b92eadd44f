/*
 * Requests the app configuration and emits the response data once the server answers 200,
 * otherwise throwing a Throwable built from the data. Unlike the help and inbox calls, coordinates
 * come from local.getLocation() on every call and are sent as strings.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.response.ConfigResponse
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainRepositoryImpl.getConfigFlow(collector: FlowCollector<ConfigResponse?>) {
    val token = "Bearer " + local.getToken()
    val versionCode = AppUtils.versionCode
    val sdkVersion = AppUtils.getSdkVersion()
    val locale = AppUtils.getLocale()
    val packageName = "com.garnevio.cashtree"
    val deviceModel = AppUtils.getDeviceModel()
    val location = local.getLocation()
    // When the stored location is null, toString gives the text "null" for both coordinates, not
    // an empty value.
    val longitude = location?.longitude.toString()
    val latitude = location?.latitude.toString()
    val response = api.getConfig(
        token,
        versionCode,
        sdkVersion,
        locale,
        packageName,
        deviceModel,
        longitude,
        latitude,
    )
    if (response.statusCode?.toInt() == 200) {
        collector.emit(response.data!!)
    } else {
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    }
}
