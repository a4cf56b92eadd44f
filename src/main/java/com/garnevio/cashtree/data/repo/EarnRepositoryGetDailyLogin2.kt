/*
 * Fetches daily-login data from the server and emits the reply data, or throws when the status is
 * not 200.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getDailyLogin(collector: FlowCollector<Any?>) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.getDailyLogin(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
    // The thrown message is the reply body converted to a String by JsonConverter with a new Gson
    // instance.
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
