/*
 * Submits a survey answer by posting a SurveyRequest built from the survey id and the integer
 * answer, then emits the server's reply to the collector.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.SurveyRequest
import kotlinx.coroutines.flow.FlowCollector
import json.JsonConverter

internal suspend fun AdRepository.sendSurvey(collector: FlowCollector<Any?>, surveyId: String, answer: Int) {
    val bearerToken = "Bearer ${sessionPreferences.getToken()}"
    val response = api.setSurvey(bearerToken, AppUtils.versionCode, AppUtils.getSdkVersion(), AppUtils.getLocale(), "com.garnevio.cashtree", AppUtils.getDeviceModel(), location?.longitude, location?.latitude, SurveyRequest(surveyId, answer))
    // A non-200 status throws with the reply body, converted to a String, as the message, so
    // nothing is emitted.
    if (response.statusCode != 200)
        throw Throwable(JsonConverter.convert(response.data, Gson(), String::class.java))
    collector.emit(response.data!!)
}
