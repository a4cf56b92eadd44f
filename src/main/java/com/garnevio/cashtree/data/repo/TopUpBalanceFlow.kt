/*
 * Submits a balance top-up for one provider and emits the outcome as a pair of the response
 * message and a deeplink taken from the QrisResponse payload.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.ApiResponse
import com.garnevio.cashtree.data.model.request.TopUpBalanceRequest
import com.garnevio.cashtree.data.model.response.QrisResponse
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

class TopUpBalanceFlow(
	private val repository: ShopRepositoryImpl,
	private val provider: String,
	private val request: TopUpBalanceRequest
) {
	
	suspend fun collectInto(collector: FlowCollector<Pair<String, String>>) {
		val authorization = "Bearer ${repository.local.getToken()}"
		val versionCode = AppUtils.versionCode
		val sdkVersion = AppUtils.getSdkVersion()
		val locale = AppUtils.getLocale()
		val deviceModel = AppUtils.getDeviceModel()
		// The provider is lowercased before it is sent, so "ABC" and "abc" reach the api as the
		// same value. The TopUpBalanceRequest is passed as the last argument.
		val responseWrapper: ApiResponse<QrisResponse> =
			repository.api.topUpBalance(
				provider.lowercase(),
				authorization,
				versionCode,
				sdkVersion,
				locale,
				"com.garnevio.cashtree",
				deviceModel,
				repository.location?.longitude,
				repository.location?.latitude,
				request
			)
		when (responseWrapper.statusCode) {
			200 -> {
				// A missing data object or deeplink becomes an empty string, so the pair's second
				// value is never null. The first value comes from message.toString().
				collector.emit(Pair(responseWrapper.message.toString(), responseWrapper.data?.deeplink.orEmpty()))
			}
			else -> {
				// the error payload in data is read as a String
				val error: String = JsonConverter.convert(responseWrapper.data, Gson(), String::class.java)
				throw Throwable(error)
			}
		}
	}
}
