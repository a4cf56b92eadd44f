/*
 * Calls the getZenleTix endpoint with the shared token, app, device and location headers and
 * passes the reply data to the collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getZenleTix(collector: FlowCollector<Any?>) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.getZenleTix(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    // The !! makes a 200 reply with null data throw a NullPointerException rather than emit null.
    collector.emit(response.data!!)
}
