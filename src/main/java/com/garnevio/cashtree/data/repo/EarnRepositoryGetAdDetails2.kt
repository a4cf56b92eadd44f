/*
 * Fetches the details of one ad by its id, sending the shared app and device headers, and emits
 * the reply data into the flow collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getAdDetails(collector: FlowCollector<Any?>, adId: String) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.getAdDetail(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, adId)
    // A non-200 status skips the emit and throws, with the reply body converted to a String as the
    // message.
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
