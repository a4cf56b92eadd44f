/*
 * Loads the shop banner list from repository.api.getShopBanners with the same auth, device and
 * location fields as the other shop requests. It emits the list once as an ArrayList of
 * ShopBanner.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.ShopBanner
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

class ShopBannersFlow(
	private val repository: ShopRepositoryImpl
) {
	
	suspend fun collectInto(collector: FlowCollector<ArrayList<ShopBanner>?>) {
		val authorization = "Bearer ${repository.local.getToken()}"
		val versionCode = AppUtils.versionCode
		val sdkVersion = AppUtils.getSdkVersion()
		val locale = AppUtils.getLocale()
		val deviceModel = AppUtils.getDeviceModel()
		val dataResponse =
			repository.api.getShopBanners(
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
				// Null data emits null, while empty data emits an empty list. The list is presized
				// to data.size and keeps response order, so three items become a three-element
				// list mapped by toShopBanner.
				collector.emit(
					dataResponse.data?.let { data ->
						ArrayList<ShopBanner>(data.size).also { list ->
							data.forEach { list += it.toShopBanner() }
						}
					}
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
