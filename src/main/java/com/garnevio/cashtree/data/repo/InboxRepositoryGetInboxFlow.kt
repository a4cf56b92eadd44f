/*
 * Loads one page of inbox messages, sending the page number after the shared token, device and
 * coordinate values, and emits the server's list unchanged. Only status 200 emits; other codes
 * raise a Throwable built from the response data.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.response.Inbox
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InboxRepositoryImpl.getInboxFlow(page: Int, collector: FlowCollector<List<Inbox>?>) {
    val token = "Bearer ${local.getToken()}"
    val versionCode = AppUtils.versionCode
    val sdkVersion = AppUtils.getSdkVersion()
    val locale = AppUtils.getLocale()
    val packageName = "com.garnevio.cashtree"
    val deviceModel = AppUtils.getDeviceModel()
    val longitude = location?.longitude
    val latitude = location?.latitude
    val response = api.getInbox(
        token,
        versionCode,
        sdkVersion,
        locale,
        packageName,
        deviceModel,
        longitude,
        latitude,
        page,
    )
    if (response.statusCode?.toInt() == 200) {
        // With status 200, a null data field throws NullPointerException here instead of emitting
        // null.
        collector.emit(response.data!!)
    } else {
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    }
}
