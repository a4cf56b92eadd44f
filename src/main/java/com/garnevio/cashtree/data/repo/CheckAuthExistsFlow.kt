/*
 * Asks the backend whether an account exists for a phone number, sending device identifiers, app
 * details and optional coordinates, then emits the mapped result into the given flow collector.
 */
package com.garnevio.cashtree.data.repo

import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.AuthExistsModel
import com.garnevio.cashtree.data.model.request.AuthExistsRequest
import com.garnevio.cashtree.data.model.response.AuthExistsResponse
import app.ui.GsonProvider
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

internal suspend fun AuthRepositoryImpl.doCheckAuthExists(
    collector: FlowCollector<AuthExistsModel?>,
    phoneNumber: String,
    strategy: String,
    otpMethod: String
) {
    val request = AuthExistsRequest(
        anid = AppUtils.getAndroidId(application.applicationContext),
        phoneNumber = phoneNumber,
        strategy = strategy,
        otpMethod = otpMethod
    )
    val response = api.checkAuthExists(
        AppUtils.versionCode,
        AppUtils.getSdkVersion(),
        AppUtils.getLocale(),
        "com.garnevio.cashtree",
        AppUtils.getDeviceModel(),
        location?.longitude,
        location?.latitude,
        request
    )
    Logger2.log(2, tag, "response: ${GsonProvider.gson.toJson(response)}")
    if (response.statusCode == 200) {
        // A null data field emits null, while non-null data of another type fails the cast; a
        // missing message becomes an empty string.
        collector.emit((response.data as AuthExistsResponse?)?.toAuthExistsModel(response.message ?: ""))
    } else {
        // Any status but 200 surfaces as a Throwable carrying the server message.
        throw Throwable(response.message)
    }
}
