package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits home info once on status 200; data must be non-null there or it throws.
 */
private suspend fun MainRepositoryImpl.getInfoFlow(collector: FlowCollector<InfoModel?>) {
    val token = "Bearer " + local.token
    val versionCode = AppUtils.versionCode
    val sdkVersion = AppUtils.sdkVersion
    val locale = AppUtils.locale
    val packageName = "com.garnevio.cashtree"
    val deviceModel = AppUtils.deviceModel
    val location = local.location
    // A missing location becomes the literal string "null" for both coordinates.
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
        collector.emit(response.data!!)
    } else {
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    }
}
