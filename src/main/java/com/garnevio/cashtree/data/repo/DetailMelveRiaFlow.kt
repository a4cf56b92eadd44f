/*
 * Fetches one MelveRiaDetail by id from repository.api, sending the bearer token, app and device
 * fields and the optional location, then emits it once to the collector. A 200 status emits the
 * mapped detail, or null when data is absent. Any other status throws a Throwable built from the
 * payload, so nothing is emitted.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.MelveRiaDetail
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

class DetailMelveRiaFlow(
	private val repository: ShopRepositoryImpl,
	private val id: Int
) {
	
	suspend fun collectInto(collector: FlowCollector<MelveRiaDetail?>) {
		val authorization = "Bearer ${repository.local.getToken()}"
		val versionCode = AppUtils.versionCode
		val sdkVersion = AppUtils.getSdkVersion()
		val locale = AppUtils.getLocale()
		val deviceModel = AppUtils.getDeviceModel()
		val dataResponse =
			repository.api.getDetailMelveRia(
				id,
				authorization,
				versionCode,
				sdkVersion,
				locale,
				"com.garnevio.cashtree",
				deviceModel,
				repository.location?.longitude,
				repository.location?.latitude
			)
		when (dataResponse.statusCode) {
			200 -> {
				collector.emit(
					dataResponse.data?.toMelveRiaDetail()
				)
			}
			else -> {
				// the error payload in data is read as a String
				val error: String = JsonConverter.convert(dataResponse.data, Gson(), String::class.java)
				throw Throwable(error)
			}
		}
	}
}
