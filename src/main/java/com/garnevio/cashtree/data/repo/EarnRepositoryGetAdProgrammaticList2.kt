/*
 * Requests the programmatic ad list, which takes no parameters beyond the shared token, app,
 * device and location headers, and emits the reply data to the collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getAdProgrammaticList(collector: FlowCollector<Any?>) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.getProgrammaticAds(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
    // Any status but 200 throws a Throwable whose message is the reply body converted to a String.
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
