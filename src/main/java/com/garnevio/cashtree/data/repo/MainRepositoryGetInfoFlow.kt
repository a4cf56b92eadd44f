/*
 * Requests the home info with the same token, device and stored-location values as the config
 * call, and emits the response data on status 200. Any other status, including a missing one,
 * throws a Throwable built from the response data.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.response.InfoResponse
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainRepositoryImpl.getInfoFlow(collector: FlowCollector<InfoResponse?>) {
    val token = "Bearer " + local.getToken()
    val versionCode = AppUtils.versionCode
    val sdkVersion = AppUtils.getSdkVersion()
    val locale = AppUtils.getLocale()
    val packageName = "com.garnevio.cashtree"
    val deviceModel = AppUtils.getDeviceModel()
    val location = local.getLocation()
    val longitude = location?.longitude.toString()
    val latitude = location?.latitude.toString()
    val response = api.getHomeInfo(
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
        // A 200 response whose data is null throws NullPointerException rather than emitting null.
        collector.emit(response.data!!)
    } else {
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    }
}
