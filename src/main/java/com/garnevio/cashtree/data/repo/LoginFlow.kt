/*
 * Logs a user in by phone number and identity token, sending the Android ID and optional
 * notification token, then emits the converted login model or throws.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.LoginModel
import com.garnevio.cashtree.data.model.request.LoginRequest
import com.garnevio.cashtree.data.model.response.LoginResponse
import app.ui.GsonProvider
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter
import logging.Logger2

internal suspend fun AuthRepositoryImpl.doLogin(
    collector: FlowCollector<LoginModel>,
    phoneNumber: String,
    idToken: String,
    notificationToken: String?
) {
    val request = LoginRequest(
        anid = AppUtils.getAndroidId(application.applicationContext),
        phoneNumber = phoneNumber.toString(),
        idToken = idToken,
        notificationToken = notificationToken
    )

    // Location is nullable; with no fix, longitude and latitude are passed as null.
    val response = api.login(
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
    when (response.statusCode) {
        200 -> {
            // The raw data goes to JsonConverter with a new Gson instance and LoginResponse as the
            // target type before it is mapped to LoginModel.
            collector.emit(
                JsonConverter.convert(
                    response.data,
                    Gson(),
                    LoginResponse::class.java
                ).toLoginModel()
            )
        }
        else -> {
            // Every non-200 status ends the flow with a Throwable holding the server message.
            throw Throwable(response.message)
        }
    }
}
