/*
 * Marks one inbox message as read by its id, sending the same token, device and coordinate values
 * as the other inbox call, and emits true when the server answers 200.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InboxRepositoryImpl.sendInboxIsReadFlow(
    inboxId: String,
    collector: FlowCollector<Boolean?>
) {
    val token = "Bearer ${local.getToken()}"
    val versionCode = AppUtils.versionCode
    val sdkVersion = AppUtils.getSdkVersion()
    val locale = AppUtils.getLocale()
    val packageName = "com.garnevio.cashtree"
    val deviceModel = AppUtils.getDeviceModel()
    val longitude = location?.longitude
    val latitude = location?.latitude
    val response = api.markInboxRead(
        inboxId,
        token,
        versionCode,
        sdkVersion,
        locale,
        packageName,
        deviceModel,
        longitude,
        latitude,
    )
    if (response.statusCode?.toInt() == 200) {
        // The response body is ignored on success. Failure never emits false but throws, so
        // collectors see either true or an exception.
        collector.emit(true)
    } else {
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    }
}
