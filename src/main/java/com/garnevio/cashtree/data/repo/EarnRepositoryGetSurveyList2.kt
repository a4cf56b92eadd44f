/*
 * Requests the list of surveys and emits the reply data into the flow collector, turning a non-200
 * reply body into a thrown error.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getSurveyList(collector: FlowCollector<Any?>) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    // Coordinates are read through location? and are sent as null while no location is set.
    val response = api.getSurveyList(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
