/*
 * Requests the list of ads for a placement id and forwards the reply data to the flow collector,
 * throwing instead when the status is not 200.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getAdList(collector: FlowCollector<Any?>, placementId: String) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.getAdList(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, placementId)
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    // A 200 reply with null data fails here with a NullPointerException from !!.
    collector.emit(response.data!!)
}
