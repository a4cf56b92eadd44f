/*
 * Fetches help terms with the user's bearer token, device details and the coordinates from
 * location, and emits them as HelpTermModel items. Only status 200 emits; any other code ends the
 * call with a Throwable instead.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.HelpTermModel
import com.garnevio.cashtree.data.model.response.HelpTermResponseItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun HelpRepositoryImpl.getHelpFlow(
    collector: FlowCollector<List<HelpTermModel?>?>
) {
    val token = "Bearer ${local.getToken()}"
    val versionCode = AppUtils.versionCode
    val sdkVersion = AppUtils.getSdkVersion()
    val locale = AppUtils.getLocale()
    val packageName = "com.garnevio.cashtree"
    val deviceModel = AppUtils.getDeviceModel()
    val longitude = location?.longitude
    val latitude = location?.latitude
    val response = api.getHelpTerms(
        token,
        versionCode,
        sdkVersion,
        locale,
        packageName,
        deviceModel,
        longitude,
        latitude
    )
    if (response.statusCode?.toInt() == 200) {
        // A null data list emits null rather than an empty list.
        val data = response.data as List<HelpTermResponseItem>?
        collector.emit(data?.map { it.toHelpTerModel() })
    } else {
        // Gson turns message into a JsonElement and reads it back as a String. A null statusCode
        // also lands here, since null never equals 200.
        throw Throwable(Gson().fromJson(Gson().toJsonTree(response.message), String::class.java))
    }
}
