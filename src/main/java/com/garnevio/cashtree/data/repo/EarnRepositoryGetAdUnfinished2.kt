/*
 * Asks the server for uncompleted ads, capped by the given limit, and emits the reply data into
 * the flow collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getAdUnfinished(collector: FlowCollector<Any?>, limit: Int) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    // The limit goes to the api unchanged; no range check is made here, so zero or negative values
    // reach the server as given.
    val response = api.getUncompletedAds(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, limit)
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
