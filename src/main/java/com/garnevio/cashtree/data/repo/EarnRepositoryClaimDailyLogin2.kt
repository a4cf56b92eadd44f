/*
 * Claims a daily-login reward by posting a ClaimDailyLoginRequest built from the given request id
 * and emits the server's reply to the collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.request.ClaimDailyLoginRequest
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.claimDailyLogin(collector: FlowCollector<Any?>, requestId: String) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    // Longitude and latitude are read through location?, so both are sent as null when no location
    // is set.
    val response = api.claimDailyLogin(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, ClaimDailyLoginRequest(requestId))
    // On a non-200 status the body is converted to a String and thrown as a Throwable instead of
    // being emitted.
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
