/*
 * Posts the given GiveRewardMissionRequest to the reward endpoint; unlike the other calls, it
 * emits true on success rather than the reply data.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.request.GiveRewardMissionRequest
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.giveRewardMission(collector: FlowCollector<Any?>, request: GiveRewardMissionRequest) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.giveRewardPoint(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, request)
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    // Because only true is emitted, the reply data is not read on success, and a null body does
    // not fail here.
    collector.emit(true)
}
