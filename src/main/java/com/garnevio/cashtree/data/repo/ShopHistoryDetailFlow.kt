/*
 * Fetches the detail of one shop transaction, keyed by the trxId string, and emits it once as a
 * DetailTransactionModel. On status 200 the payload is mapped with toDetailTransactionModel, or
 * null is emitted when data is missing. Any other status throws instead of emitting, so a
 * collector sees either one value or an exception.
 */
package com.garnevio.cashtree.data.repo

import com.google.gson.Gson
import com.garnevio.cashtree.common.AppUtils
import com.garnevio.cashtree.data.model.DetailTransactionModel
import json.JsonConverter
import kotlinx.coroutines.flow.FlowCollector

class ShopHistoryDetailFlow(
	private val repository: ShopRepositoryImpl,
	private val trxId: String
) {
	
	suspend fun collectInto(collector: FlowCollector<DetailTransactionModel?>) {
		val authorization = "Bearer ${repository.local.getToken()}"
		val versionCode = AppUtils.versionCode
		val sdkVersion = AppUtils.getSdkVersion()
		val locale = AppUtils.getLocale()
		val deviceModel = AppUtils.getDeviceModel()
		val dataResponse =
			repository.api.getShopHistoryDetail(
				trxId,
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
					dataResponse.data?.toDetailTransactionModel()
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
