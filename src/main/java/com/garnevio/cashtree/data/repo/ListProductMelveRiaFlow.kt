package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.MelveRia
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

class ListProductMelveRiaFlow(
	private val repository: ShopRepositoryImpl
) {
	
	/**
	 * Emits one MelveRia per call, or null when a 200 response carries no data.
	 */
	suspend fun collectInto(collector: FlowCollector<MelveRia?>) {
		val authorization = "Bearer ${repository.local.getToken()}"
		val versionCode = AppUtils.versionCode
		val sdkVersion = AppUtils.getSdkVersion()
		val locale = AppUtils.getLocale()
		val deviceModel = AppUtils.getDeviceModel()
		// Longitude and latitude are sent as null when the repository holds no location.
		val dataResponse =
			repository.api.getListProductMelveRia(
				authorization,
				versionCode,
				sdkVersion,
				locale,
				"com.garnevio.cashtree",
				deviceModel,
				repository.location?.longitude,
				repository.location?.latitude
			)
		// Only 200 is success. Every other code throws with the payload as its message and emits
		// nothing.
		when (dataResponse.statusCode) {
			200 -> {
				collector.emit(
					dataResponse.data?.toMelveRia()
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
