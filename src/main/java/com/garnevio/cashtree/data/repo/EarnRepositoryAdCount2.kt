/*
 * Sends an ad's count with the fixed "cpm" type to the server and emits the server's reply into
 * the given flow collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.adCount(collector: FlowCollector<Any?>, adId: String, count: Int) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.updateAdCount(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, adId, "cpm", count)
    // Any status other than 200 stops here, so nothing is emitted; the reply body, converted to a
    // String, becomes the error message.
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
