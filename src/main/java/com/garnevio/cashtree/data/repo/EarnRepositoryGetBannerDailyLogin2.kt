/*
 * Loads the daily-login banners with the shared auth, app, device and location headers and hands
 * the reply data to the flow collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.getBannerDailyLogin(collector: FlowCollector<Any?>) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.getDailyLoginBanners(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude)
    // A non-200 reply never reaches the emit; its body is turned into a String and thrown.
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
