/*
 * Tells the server an ad is starting by posting an AdStartRequest that wraps the ad id, then emits
 * the reply data into the flow collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.request.AdStartRequest
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.adStart(collector: FlowCollector<Any?>, adId: String) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.startAd(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, AdStartRequest(adId))
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    // The !! turns a 200 reply with null data into a NullPointerException instead of an emission.
    collector.emit(response.data!!)
}
