/*
 * Registers a phone number, deriving a sim value and a two-digit country code from the inputs,
 * then emits the converted registration model or throws with a server-supplied reason.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.RegisterModel
import com.garnevio.cashtree.data.model.RegisterRequest
import com.garnevio.cashtree.data.model.RegisterResponse
import app.ui.GsonProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlin.random.Random
import json.JsonConverter
import logging.Logger2

internal suspend fun AuthRepositoryImpl.doRegister(
    collector: FlowCollector<RegisterModel>,
    phoneNumber: String,
    idToken: String,
    notificationToken: String?

) {

    val request = RegisterRequest(
        anid = AppUtils.getAndroidId(application.applicationContext),
        sim = AppUtils.getAndroidId(application.applicationContext) + Random.nextInt(1000, 10000),
        countryCode = phoneNumber.replace("[^0-9]".toRegex(), "").substring(0, 2),
        phone = phoneNumber,
        token = idToken,
        notificationToken = notificationToken
    )

    val response = api.register(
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
            collector.emit(
                JsonConverter.convert(
                    response.data,
                    Gson(),
                    RegisterResponse::class.java
                ).toRegisterModel()
            )
        }
        else -> {
            throw Throwable(
                when(response.statusCode) {
                    // For status 300, a String data field becomes the error text; otherwise the
                    // server message is used.
                    300 -> (response.data as? String) ?: response.message
                    else -> response.message
                }
            )
        }
    }
}
